/*
 * Filter description with id, name, avatar, description and type, mapped to the JSON keys in the
 * sample below for both Gson and Jackson. Lombok supplies accessors and both an empty and a full
 * constructor.
 */
package com.zalrotec.mobile.backend.api.auth;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/*
{
  "id": 0,
  "name": "string",
  "avatar": "string",
  "description": "string",
  "type": "string"
}
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FilterDto {

    public static final String FIELD_ID = "id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_AVATAR = "avatar";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_TYPE = "type";

    /**
     * A boxed Integer, so it stays null when the key is absent.
     */
    @SerializedName(value = FIELD_ID)
    @JsonProperty(value = FIELD_ID)
    private Integer id;

    @SerializedName(value = FIELD_NAME)
    @JsonProperty(value = FIELD_NAME)
    private String name;

    @SerializedName(value = FIELD_AVATAR)
    @JsonProperty(value = FIELD_AVATAR)
    private String avatar;

    @SerializedName(value = FIELD_DESCRIPTION)
    @JsonProperty(value =  FIELD_DESCRIPTION)
    private String description;

    /**
     * Read as a FilterType; how an unknown string is handled depends on the JSON library's enum
     * settings.
     */
    @SerializedName(value = FIELD_TYPE)
    @JsonProperty(value = FIELD_TYPE)
    private FilterType type;
}
