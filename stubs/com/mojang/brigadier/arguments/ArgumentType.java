// Stand-in for Brigadier's ArgumentType.
package com.mojang.brigadier.arguments;

import java.util.function.Function;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;

    /**
     * Brigadier has no such factory; its parse reads a StringReader, not one word.
     */
    static <T extends Comparable<T>> ArgumentType<T> range(String kind, Function<String, T> parser, T min, T max) {
        return word -> {
            T value;
            try {
                value = parser.apply(word);
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Invalid " + kind.toLowerCase() + " '" + word + "'");
            }
            if (value.compareTo(min) < 0 || value.compareTo(max) > 0) {
                throw new CommandSyntaxException(kind + " must be within " + min + " and " + max + ", found " + value);
            }
            return value;
        };
    }
}
