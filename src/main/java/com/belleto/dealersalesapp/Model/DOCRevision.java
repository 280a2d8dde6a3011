/*
 * Wraps one integer, MaxRevision, which stays 0 until its setter runs.
 */
package com.belleto.dealersalesapp.Model;

public class DOCRevision {
    private int MaxRevision;

    public int getMaxRevision() {
        return MaxRevision;
    }

    public void setMaxRevision(int maxRevision) {
        MaxRevision = maxRevision;
    }
}
