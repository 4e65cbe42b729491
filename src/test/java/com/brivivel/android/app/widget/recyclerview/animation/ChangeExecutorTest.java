/*
 * Robolectric tests of how a change executor tracks its old and new holders, and of how the
 * animator handles a change whose old and new holders are the same. The first test builds the
 * executor directly from the factory and cancels each side in turn. The second overrides the
 * factory's change builder to throw, so building any change executor fails the test.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangeExecutorTest {

    /**
     * ViewHolder is abstract, so an empty anonymous subclass wraps a plain View made in the
     * Robolectric application context, giving a new holder on each call.
     */
    private static RecyclerView.ViewHolder holder() {
        return new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) {
        };
    }

    @Test
    public void cancellingOneSideReleasesOnlyThatHolder() {
        RecyclerView.ViewHolder oldHolder = holder();
        RecyclerView.ViewHolder newHolder = holder();
        // Alpha starts away from 1 so that the check after cancelling can show it was reset.
        oldHolder.itemView.setAlpha(0.5f);
        ItemAnimationExecutor executor = new DefaultItemAnimationExecutorFactory()
                .createChangeExecutor(oldHolder, newHolder, 0, 0, 0, 10);

        assertEquals(Arrays.asList(oldHolder, newHolder), executor.animatedHolders());
        assertTrue(executor.isOldHolder(oldHolder));
        assertFalse(executor.isOldHolder(newHolder));

        // Cancelling one side returns false while the other side is still animating; the cancelled
        // holder gets alpha 1 back and drops out of the executor's holders.
        assertFalse(executor.onAnimationCanceled(oldHolder));
        assertEquals(1f, oldHolder.itemView.getAlpha(), 0f);
        assertFalse(executor.isForHolder(oldHolder));
        assertEquals(Collections.singletonList(newHolder), executor.animatedHolders());

        // Cancelling the remaining side returns true.
        assertTrue(executor.onAnimationCanceled(newHolder));
    }

    @Test
    public void changeOfOneHolderToItselfRunsAsAMove() {
        RecyclerView.ViewHolder holder = holder();
        // The overridden builder throws, so the test fails if a change executor is built when old
        // and new are the same holder.
        CustomItemAnimator animator = new CustomItemAnimator(new DefaultItemAnimationExecutorFactory() {
            @Override
            protected ItemAnimationExecutor buildChangeExecutor(ChangeInfo changeInfo) {
                throw new AssertionError("change executor built for one holder");
            }
        });

        // animateChange must still return true and leave the animator running, so the change is
        // expected to run some other way, which the test name calls a move.
        assertTrue(animator.animateChange(holder, holder, 0, 0, 0, 10));
        assertTrue(animator.isRunning());
    }
}
