package com.zalrotec.investors.event.filter;

import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.event.Event;

import java.util.List;

/**
 * Event fired when the list of parameters available to filter
 * Darwins has been fetched.
 */
public final class FiltersEvent extends Event<List<FilterBean>> {
}
