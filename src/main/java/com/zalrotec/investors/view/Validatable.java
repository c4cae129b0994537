package com.zalrotec.investors.view;

/**
 * Form validation helper
 */

public interface Validatable {
    /**
     * Returns true when the form's current input is acceptable.
     */
    boolean validate();
}
