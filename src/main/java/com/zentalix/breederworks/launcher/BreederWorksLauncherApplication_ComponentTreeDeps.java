/*
 * Empty class with no fields, methods or other members.
 */
package com.zentalix.breederworks.launcher;

@SuppressWarnings("ALL")
public final class BreederWorksLauncherApplication_ComponentTreeDeps {
}
