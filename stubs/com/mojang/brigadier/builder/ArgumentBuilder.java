// Stand-in for Brigadier's builders, which are also the command tree's nodes.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Command<S> command;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public Command<S> getCommand() {
        return command;
    }

    public ArgumentBuilder<S> getChild(String literal) {
        // Matches literals only; Brigadier's CommandNode.getChild returns any child, literal or
        // argument, by name.
        return children.stream().filter(child -> child.type == null && child.name.equals(literal)).findFirst().orElse(null);
    }

    // The child that takes this word: a literal of that name, else the first argument that parses it.
    public ArgumentBuilder<S> parse(String word, Map<String, Object> arguments) throws CommandSyntaxException {
        ArgumentBuilder<S> literal = getChild(word);
        if (literal != null) {
            return literal;
        }
        CommandSyntaxException error = new CommandSyntaxException("Incorrect argument for command at '" + word + "'");
        for (ArgumentBuilder<S> child : children) {
            if (child.type != null) {
                try {
                    arguments.put(child.name, child.type.parse(word));
                    return child;
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
        }
        throw error;
    }
}
