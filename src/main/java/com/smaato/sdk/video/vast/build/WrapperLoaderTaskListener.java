/*
 * Relays the outcome of a network task that loads a VAST wrapper's ad tag URI to one consumer. On
 * success the parse result is passed through unchanged. On failure the error is logged with the
 * URI and then turned into an error parse result through the loader's error mapper.
 */
package com.smaato.sdk.video.vast.build;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.Task;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.NetworkClient;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;

final class WrapperLoaderTaskListener implements Task.Listener<ParseResult<?>, NetworkClient.Error> {
    final WrapperLoader wrapperLoader;
    final NonNullConsumer<ParseResult<?>> consumer;
    final Wrapper wrapper;
    final Logger logger;

    WrapperLoaderTaskListener(WrapperLoader wrapperLoader, NonNullConsumer<ParseResult<?>> consumer, Wrapper wrapper, Logger logger) {
        this.wrapperLoader = wrapperLoader;
        this.consumer = consumer;
        this.wrapper = wrapper;
        this.logger = logger;
    }

    @Override
    public final void onFailure(@NonNull Task<ParseResult<?>, NetworkClient.Error> task, @NonNull NetworkClient.Error error) {
        // The same message feeds both the log and the error mapper, so the two carry identical
        // text.
        String msg = String.format("Failed to load Vast url: %s due to error: %s", wrapper.vastAdTagUri, error);
        logger.error(LogDomain.VAST, msg);
        consumer.accept(ParseResult.error(
                "Wrapper",
                wrapperLoader.errorMapper.map(error, msg)
        ));
    }

    @Override
    public final void onSuccess(@NonNull Task<ParseResult<?>, NetworkClient.Error> task, @NonNull ParseResult<?> result) {
        // No logging or checks happen here; the result goes to the consumer as it arrived.
        consumer.accept(result);
    }
}
