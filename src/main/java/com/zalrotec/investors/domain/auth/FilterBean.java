package com.zalrotec.investors.domain.auth;

import com.zalrotec.mobile.backend.api.auth.FilterType;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * App-side copy of a backend filter ({@code FilterDto}).
 * <p>
 * The field order fixes the parameter order of the all-args constructor: description comes
 * before avatar, unlike in {@code FilterDto}. The field names are the JSON keys of the filter
 * saved in preferences, so renaming one loses a saved filter.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FilterBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private String description;
    private String avatar;
    private FilterType type;
}
