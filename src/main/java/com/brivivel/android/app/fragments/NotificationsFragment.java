package com.brivivel.android.app.fragments;

import androidx.fragment.app.Fragment;

/**
 * The screen of the user's notifications (announcements and stories), which a notification's
 * intent opens. Its list, presenter and adapter are not in this source set, so it shows none.
 */
public class NotificationsFragment extends Fragment {
}
