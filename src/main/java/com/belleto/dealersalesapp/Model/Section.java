/*
 * Header row with a fixed name and a public, mutable flag that the layout helper sets directly.
 * Equality is by identity.
 */
package com.belleto.dealersalesapp.Model;

/**
 * A header row of the sectioned feed grid. It starts expanded, so its items show.
 */
public class Section {

    private final String name;
    public boolean isExpanded = true;

    public Section(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
