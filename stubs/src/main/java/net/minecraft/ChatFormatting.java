// Stand-in for the game's ChatFormatting: the colours the mod gives its texts.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only five colours exist in this stub; the game's enum has all sixteen colours plus codes
     * such as BOLD and RESET.
     */
    DARK_GREEN, GRAY, BLUE, GREEN, RED
}
