/*
 * Empty final class with no members, so the shown code gives it no behaviour.
 */
package com.torvovel.theme.totalmeltdown;

public final class Placeholder {
}
