// Stand-in for Mojang's DataFixerUpper: one of two values.
package com.mojang.datafixers.util;

import java.util.Optional;

public record Either<L, R>(L leftValue, R rightValue) {
    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(value, null);
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>(null, value);
    }

    /**
     * Only the right side can be read here, unlike DFU's Either, which also has left().
     */
    public Optional<R> right() {
        return Optional.ofNullable(rightValue);
    }
}
