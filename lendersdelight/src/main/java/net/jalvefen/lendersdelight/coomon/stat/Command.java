/*
 * Names three operations, SET, ADD and REMOVE, as plain constants with no fields or methods.
 */
package net.jalvefen.lendersdelight.coomon.stat;

public enum Command {
    SET,
    ADD,
    REMOVE,
}
