package com.zalrotec.investors.rest.bean;

import com.zalrotec.mobile.backend.api.ErrorDto;
import com.google.common.base.Optional;

import lombok.Getter;
import lombok.ToString;

/**
 * Holds either a successful node or an error, never both; the no-argument form holds neither and
 * marks an unparseable error body, and a success with no body (204 No Content) holds neither too.
 */
@ToString
public class ResponseBean<T> {

    @Getter
    private final Optional<T> node;

    @Getter
    private final Optional<ErrorDto> error;

    public ResponseBean() {
        this.node = Optional.absent();
        this.error = Optional.absent();
    }

    public ResponseBean(T node) {
        this.node = Optional.fromNullable(node);
        this.error = Optional.absent();
    }

    public ResponseBean(ErrorDto error) {
        this.node = Optional.absent();
        this.error = Optional.of(error);
    }
}
