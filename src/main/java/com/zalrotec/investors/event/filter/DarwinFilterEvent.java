/*
 * Event parameterised with a list of DarwinFilterBean; it declares no members of its own.
 */
package com.zalrotec.investors.event.filter;

import com.zalrotec.investors.domain.search.DarwinFilterBean;
import com.zalrotec.investors.event.Event;

import java.util.List;

public final class DarwinFilterEvent extends Event<List<DarwinFilterBean>> {
}
