/*
 * Lets a RecyclerView row be swiped left together with the row mLinkedOffset positions away, with
 * one red delete button behind them. onChildDraw moves both rows by the same clamped amount and
 * draws a button spanning both, or only the dragged row when the linked row is not on screen.
 * Releasing at the full button width, or ItemTouchHelper's own swipe, calls the adapter's
 * onItemsSwiped. isLeftSwiping, currentTranslationX and activePosition carry state between draw
 * calls, and clearView resets them along with both rows' offsets.
 */
package com.telnolia.hihealthy.sjjk.home.single.m;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;

public class MergedSwipeCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHelperAdapter mAdapter;
    private final int mLinkedOffset;
    private final float mButtonWidth;
    private final float mSwipeThreshold;
    private final Paint mButtonPaint;
    private final Paint mTextPaint;

    /**
     * Set by the first leftward dX. Until then, rows cannot move right of zero.
     */
    private boolean isLeftSwiping = false;
    private float currentTranslationX = 0f;
    /**
     * Adapter position of the row that started the gesture. Only that row draws the button and can
     * dispatch the delete.
     */
    private int activePosition = RecyclerView.NO_POSITION;

    /**
     * buttonWidthDp is converted to pixels, and the adapter must already return a Context here.
     * For example, 80 dp at density 2.0 is 160 px, giving a 48 px threshold.
     */
    public MergedSwipeCallback(ItemTouchHelperAdapter adapter, float buttonWidthDp, int linkedOffset) {
        mAdapter = adapter;
        mLinkedOffset = linkedOffset;
        mButtonWidth = buttonWidthDp * getContext().getResources().getDisplayMetrics().density;
        mSwipeThreshold = mButtonWidth * 0.3f;

        mButtonPaint = new Paint();
        mButtonPaint.setColor(Color.RED);
        mButtonPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(16 * getContext().getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private Context getContext() {
        return mAdapter.getContext();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Left swipes only, with no drag; onMove refuses every move.
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (direction == ItemTouchHelper.LEFT) {
            // Called when ItemTouchHelper treats the row as swiped away; it reports the row and
            // its linked position.
            int position = viewHolder.getAdapterPosition();
            mAdapter.onItemsSwiped(position, position + mLinkedOffset);
        }

    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        int currentPosition = viewHolder.getAdapterPosition();
        // The first draw while the finger is down records which row owns the gesture.
        if (activePosition == RecyclerView.NO_POSITION && isCurrentlyActive) {
            activePosition = currentPosition;
        }

        View currentView = viewHolder.itemView;
        updateSwipeState(dX, actionState, currentPosition);
        // State is updated before clamping, so a right move that resets the swipe is clamped to 0
        // in the same frame.
        currentTranslationX = clampTranslationX(dX);
        currentView.setTranslationX(currentTranslationX);

        // 同步处理关联项
        int linkedPosition = currentPosition + mLinkedOffset;
        // Null when the linked row is not laid out; in that case only the dragged row gets a
        // button.
        RecyclerView.ViewHolder linkedHolder = recyclerView.findViewHolderForAdapterPosition(linkedPosition);
        if (linkedHolder != null) {
            linkedHolder.itemView.setTranslationX(currentTranslationX);
            if (isLeftSwiping && currentTranslationX < 0 && currentPosition == activePosition) {
                drawMergedDeleteButton(c, currentView, linkedHolder.itemView);
            }
        } else if (isLeftSwiping && currentTranslationX < 0 && currentPosition == activePosition) {
            drawSingleDeleteButton(c, currentView);
        }
    }

    /**
     * During a swipe, any left movement starts left swiping, and a rightward offset beyond the
     * threshold ends it. At rest, an offset under the threshold resets state, and a fully open
     * active row dispatches the delete. With a 160 px button, release at -40 resets, -160 deletes
     * and -100 keeps the state.
     */
    private void updateSwipeState(float dX, int actionState, int position) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dX < 0) {
                isLeftSwiping = true;
            } else if (dX > 0 && isLeftSwiping) {
                if (Math.abs(dX) > mSwipeThreshold) {
                    resetSwipeState();
                }
            }
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            if (Math.abs(currentTranslationX) < mSwipeThreshold) {
                resetSwipeState();
            } else if (position == activePosition && currentTranslationX <= -mButtonWidth) {
                dispatchSwipeEvent();
            }
        }
    }

    private void resetSwipeState() {
        isLeftSwiping = false;
        currentTranslationX = 0f;
        activePosition = RecyclerView.NO_POSITION;
    }

    private void dispatchSwipeEvent() {
        if (activePosition == RecyclerView.NO_POSITION) return;

        int linkedPosition = activePosition + mLinkedOffset;
        // The delete is only reported when the linked position exists in the adapter; state is
        // reset either way.
        if (linkedPosition < mAdapter.getItemCount()) {
            mAdapter.onItemsSwiped(activePosition, linkedPosition);
        }
        resetSwipeState();
    }

    private float clampTranslationX(float dX) {
        // While left swiping, the offset stops at -mButtonWidth; otherwise positive offsets become
        // 0. With a 160 px button, -250 becomes -160 and +40 becomes 0.
        return isLeftSwiping ? Math.max(dX, -mButtonWidth) : Math.min(dX, 0);
    }

    private void drawSingleDeleteButton(Canvas c, View view) {
        // The button fills the gap opened at the right edge by the row's negative offset.
        float left = view.getRight() + currentTranslationX;
        float right = view.getRight();
        float top = view.getTop();
        float bottom = view.getBottom();

        c.drawRect(new RectF(left, top, right, bottom), mButtonPaint);
        // Ascent is negative, so subtracting half of ascent plus descent puts the text baseline
        // where the text is vertically centred.
        float textY = top + (bottom - top)/2 - (mTextPaint.descent() + mTextPaint.ascent())/2;
        c.drawText(StringsUtil.getString(R.string.delete), (left + right)/2, textY, mTextPaint);
    }

    private void drawMergedDeleteButton(Canvas c, View firstView, View secondView) {
        // Same gap as the single button, but the height runs from the dragged row's top to the
        // linked row's bottom.
        float left = firstView.getRight() + currentTranslationX;
        float top = firstView.getTop();
        float right = firstView.getRight();
        float bottom = secondView.getBottom(); // 合并高度

        c.drawRect(new RectF(left, top, right, bottom), mButtonPaint);
        float textY = top + (bottom - top)/2 - (mTextPaint.descent() + mTextPaint.ascent())/2;
        c.drawText(StringsUtil.getString(R.string.delete_two_lines), (left + right)/2, textY, mTextPaint);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Clears the offsets of the active and linked rows when ItemTouchHelper finishes with a
        // view. Rows that are off screen have no holder and are skipped.
        if (activePosition != RecyclerView.NO_POSITION) {
            RecyclerView.ViewHolder activeHolder = recyclerView.findViewHolderForAdapterPosition(activePosition);
            if (activeHolder != null) activeHolder.itemView.setTranslationX(0f);

            int linkedPosition = activePosition + mLinkedOffset;
            RecyclerView.ViewHolder linkedHolder = recyclerView.findViewHolderForAdapterPosition(linkedPosition);
            if (linkedHolder != null) linkedHolder.itemView.setTranslationX(0f);
            resetSwipeState();
        }
    }

    /**
     * Implemented by the list's adapter. It supplies a Context for sizes and strings, the item
     * count for the bound check, and a callback that receives the swiped row and its linked row.
     */
    public interface ItemTouchHelperAdapter {
        Context getContext();
        int getItemCount();
        void onItemsSwiped(int primaryPosition, int linkedPosition);
    }
}
