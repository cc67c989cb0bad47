/*
 * Declares an empty final class with no members, state or behavior.
 */
package com.eldalin.raise.core;

public final class Wakee_ComponentTreeDeps {}
