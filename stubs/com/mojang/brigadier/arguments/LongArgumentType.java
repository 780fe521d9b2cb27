// Stand-in for Brigadier's LongArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record LongArgumentType(long minimum) implements ArgumentType<Long> {
    public static LongArgumentType longArg(long min) { return new LongArgumentType(min); }
    public static long getLong(CommandContext<?> context, String name) { return context.getArgument(name, Long.class); }

    public Long parse(String word) throws CommandSyntaxException {
        try {
            long value = Long.parseLong(word);
            if (value >= minimum) return value;
            throw new CommandSyntaxException("Long must not be less than " + minimum + ", found " + value);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid long '" + word + "'");
        }
    }
}
