package com.zalrotec.investors.service;

import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.search.Order;
import com.google.common.base.Optional;

/**
 * An intermediary service between user filter operations inside filter fragment
 * and shared preferences repository.
 *
 */
public interface FilterService {

	/**
	 * Save the provided {@code Zoom} in shared preferences
	 *
	 * @param period the new value of {@code Zoom}
	 */
	void saveZoom(final Zoom period);

	/**
	 * Returns the {@code Zoom} saved in shared preferences
	 *
	 * @return the absent value if no Zoom exists in the repository
	 */
	Optional<Zoom> getZoom();

	/**
	 * Save the provided {@code BeanFilter} and {@code Order} in shared preferences
	 *
	 * @param beanFilter the new value of {@code BeanFilter}
	 * @param order the new value of {@code Order}
	 */
	void saveFilterAndOrder(final FilterBean beanFilter, final Order order);


	/**
	 * Returns the {@code BeanFilter} if exists in shared preferences, otherwise returns
	 * {@code defaultBeanFilter}
	 *
	 * @param defaultBeanFilter the default value if no {@code BeanFilter} exists in shared preferences
	 * @return the stored {@code BeanFilter}, or {@code defaultBeanFilter}
	 */
	FilterBean getFilterOrDefault(final FilterBean defaultBeanFilter);

	/**
	 * Returns the {@code Order} if exists in shared preferences, otherwise returns
	 * default {@code Order}
	 *
	 * @return non null {@code Order}
	 */
	Order getOrder();

}
