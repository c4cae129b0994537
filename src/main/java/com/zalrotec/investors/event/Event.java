/*
 * Generic application event holding an optional payload and an optional error. The static
 * factories create subclasses reflectively through a no-argument constructor and then set both
 * fields, so each subclass needs an accessible one. Each factory yields one state: content, no
 * content, or error.
 */
package com.zalrotec.investors.event;

import com.zalrotec.investors.domain.ErrorBean;
import com.google.common.base.Optional;
import com.google.common.base.Throwables;

import lombok.Getter;
import lombok.ToString;
import trikita.log.Log;

/**
 * Main class for the events inside application.
 *
 */
//@formatter:off
@Getter
@ToString
@SuppressWarnings("unchecked")
public class Event<E> {
	protected Optional<E> bean;
	protected Optional<ErrorBean> error;
	
	protected Event() {
		super();
	}
	
	public boolean hasError() {
	    return error.isPresent();
	}
	
	/**
	 * Content counts only when there is no error; the factories never set both, so for
	 * factory-built events this matches bean.isPresent().
	 */
	public boolean hasContent() {
	    return bean.isPresent() && !error.isPresent();
	}
	
	public boolean hasNoContent() {
	    return !bean.isPresent() && !error.isPresent();
	}
	
	/**
	 * Optional.of rejects a null bean with a NullPointerException; use newNoContentEvent for an
	 * empty result.
	 */
	public static <T extends Event, E> T newEvent(Class<T> c, E bean) {
	    return newInstance(c, Optional.of(bean), Optional.absent());
	}
	
	public static <T extends Event> T newNoContentEvent(Class<T> c) {
        return newInstance(c, Optional.absent(), Optional.absent());
    }
	
	public static <T extends Event> T newErrorEvent(Class<T> c, String message) {	    
	    return newErrorEvent(c, new ErrorBean(message));
	}
	
	public static <T extends Event> T newErrorEvent(Class<T> c, String header, String message) {      
        return newErrorEvent(c, ErrorBean.customErrorBean(header, message));
    }
	
	public static <T extends Event> T newErrorEvent(Class<T> c, ErrorBean bean) {      
        return newInstance(c, Optional.absent(), Optional.of(bean));
    }	
    
    /**
     * Instantiation or access failures are logged and rethrown unchecked through
     * Throwables.propagate, so callers never handle checked exceptions.
     */
    private static <T extends Event, E> T newInstance(Class<T> c, Optional<E> bean, Optional<ErrorBean> error) {
        try {
            Event evt = c.newInstance();
            evt.bean = bean;
            evt.error = error;
            return (T) evt;
        } catch (InstantiationException e) {
        	Log.e(e);
            throw Throwables.propagate(e);
        } catch (IllegalAccessException e) {
        	Log.e(e);
            throw Throwables.propagate(e);
        }
    }
}
//@formatter:on
