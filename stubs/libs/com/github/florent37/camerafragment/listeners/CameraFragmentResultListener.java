/*
 * Stand-in for CameraFragment's result listener (com.github.florent37:camerafragment), which no Maven
 * registry serves: the app passes none and calls none of its members.
 */
package com.github.florent37.camerafragment.listeners;

public interface CameraFragmentResultListener {
}
