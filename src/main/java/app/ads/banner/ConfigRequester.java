/*
 * Builds a request with a null ad unit ID passed to the base builder, plus constant requester-type
 * and Empty state fields; self returns this for chained calls.
 */
package app.ads.banner;

import collections.Empty;

import common.BaseRequestBuilder;

/**
 * Request builder with a fixed requester type.
 */
public final class ConfigRequester extends BaseRequestBuilder {
    public final String requesterType = "requester_type_6";
    public final Empty requestState = Empty.INSTANCE;

    public ConfigRequester() {
        super(null);
    }

    @Override
    public BaseRequestBuilder self() {
        return this;
    }
}
