/*
 * Persists the chart zoom, the search filter and the sort order in shared preferences. Enums are
 * stored by name() and read back with valueOf, and the filter is stored as a JSON string via
 * JsonUtils. Readers treat an empty stored string as nothing saved and fall back to absent,
 * Order.defaultOrder() or the caller's default.
 */
package com.zalrotec.investors.service;

import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.search.Order;
import com.zalrotec.investors.helper.SharedPreferencesHelper;
import com.zalrotec.investors.util.JsonUtils;
import com.google.common.base.Optional;

public class FilterServiceImpl implements FilterService {

	@Override
	public void saveZoom(Zoom period) {
		// Stored by constant name, so renaming a Zoom constant makes older saved values unreadable
		// by valueOf.
		SharedPreferencesHelper.getInstance().getEditor().putString(
				SharedPreferencesHelper.FILTERS_PERIOD, period.name()).commit();
	}

	@Override
	public Optional<Zoom> getZoom() {
		final String zoom = SharedPreferencesHelper.getInstance().getString(SharedPreferencesHelper.FILTERS_PERIOD);

		// An empty string means no zoom was saved, giving absent.
		if (!zoom.isEmpty()) {
			return Optional.of(Zoom.valueOf(zoom));
		}

		return Optional.absent();
	}

	@Override
	public void saveFilterAndOrder(FilterBean beanFilter, Order order) {
		// These are two separate commits. The filter is written before the order, and one
		// succeeding does not depend on the other.
		saveFilter(beanFilter);
		saveOrder(order);
	}

	private void saveFilter(FilterBean beanFilter) {

		final String serializedBean = JsonUtils.serialize(beanFilter);

		SharedPreferencesHelper.getInstance().getEditor().putString(
				SharedPreferencesHelper.FILTERS_FILTER, serializedBean).commit();
	}

	private void saveOrder (Order order) {
		SharedPreferencesHelper.getInstance().getEditor().putString(
				SharedPreferencesHelper.FILTERS_ORDER, order.name()).commit();
	}

	@Override
	public Order getOrder() {
		final String order = SharedPreferencesHelper.getInstance().getString(SharedPreferencesHelper.FILTERS_ORDER);

		// Starts from the default and replaces it only when a non-empty name was stored.
		Order result = Order.defaultOrder();

		if (!order.isEmpty()) {
			result = Order.valueOf(order);
		}

		return result;
	}

	@Override
	public FilterBean getFilterOrDefault(FilterBean defaultBeanFilter) {

		final String serializedBean = SharedPreferencesHelper.getInstance().getString(SharedPreferencesHelper.FILTERS_FILTER);

		// Stays null when nothing is stored or when deserialization yields null. Both cases end in
		// the caller's default.
		FilterBean beanFilter = null;

		if (!serializedBean.isEmpty()) {
			beanFilter = JsonUtils.deserialize(serializedBean, FilterBean.class);
		}

		// Returns the default bean filter if none exist in the shared preferences.
		return beanFilter != null ? beanFilter : defaultBeanFilter;
	}

}
