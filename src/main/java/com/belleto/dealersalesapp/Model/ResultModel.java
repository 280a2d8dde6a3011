/*
 * Callers treat pk above 0 as a successful save or delete.
 */
package com.belleto.dealersalesapp.Model;

/**
 * The server's answer to a save: pk is the stored row's key, 0 when nothing was stored.
 */
public class ResultModel {
    private int pk;

    public int getPk() {
        return pk;
    }
}
