// Stand-in for the command library's SuggestionsBuilder: collects suggestions from a start offset.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String input;
    private final int start;
    private final List<Suggestion> list = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) {
        this.input = input;
        this.start = start;
    }

    public String getRemaining() { return input.substring(start); }

    /**
     * Unlike the real builder, text equal to the remaining input is still added, and build() keeps
     * duplicates in the order added, where the real one removes them and sorts.
     */
    public SuggestionsBuilder suggest(String text) {
        list.add(new Suggestion(text));
        return this;
    }

    public Suggestions build() { return new Suggestions(list); }

    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }
}
