package com.brivivel.android.app.model.briefcase;

/**
 * A saved briefcase (StorageKeys.BRIEFCASES). The briefcase feature is not part of this source set,
 * so nothing reads its contents yet.
 */
public class Briefcase {
}
