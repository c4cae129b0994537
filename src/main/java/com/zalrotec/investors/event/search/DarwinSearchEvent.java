/*
 * Event parameterised with a list of DarwinSearchBean; it declares no members of its own.
 */
package com.zalrotec.investors.event.search;

import com.zalrotec.investors.domain.search.DarwinSearchBean;
import com.zalrotec.investors.event.Event;

import java.util.List;

public final class DarwinSearchEvent extends Event<List<DarwinSearchBean>> {
}
