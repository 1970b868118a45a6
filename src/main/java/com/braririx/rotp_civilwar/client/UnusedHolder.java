/*
 * Declares an empty public class with no members of its own.
 */
package com.braririx.rotp_civilwar.client;

public class UnusedHolder {
}
