// Stand-in for the command library's Message: a text that an error or a tooltip shows.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
