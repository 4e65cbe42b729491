/*
 * Stand-in for recycler-fast-scroll's ViewBehavior (com.futuremind.recyclerfastscroll), which no
 * Maven registry serves: what a handle or bubble view does as the user grabs and releases the
 * handle; written from the app's calls.
 */
package com.futuremind.recyclerviewfastscroll.viewprovider;

public interface ViewBehavior {

    void onHandleGrabbed();

    void onHandleReleased();
}
