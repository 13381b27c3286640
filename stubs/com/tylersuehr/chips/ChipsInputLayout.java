/* Stand-in for ChipsInputLayout (com.tylersuehr.chips): shows its selected chips as rounded labels that wrap onto
 * new lines. Adding a chip selects it; tapping a chip's label deselects it (it is removed). Observers are told
 * of both. */
package com.tylersuehr.chips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tylersuehr.chips.data.Chip;
import com.tylersuehr.chips.data.ChipSelectionObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This stub shows only the chips already selected and has no text field, unlike the real
 * ChipsInputLayout, which lets the user type to filter a list of chips and pick from it.
 */
public class ChipsInputLayout extends ViewGroup {

    private final List<Chip> selectedChips = new ArrayList<>();
    private final List<ChipSelectionObserver> observers = new ArrayList<>();
    private final int spacing;

    public ChipsInputLayout(Context context) {
        this(context, null);
    }

    public ChipsInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChipsInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void addChipSelectionObserver(ChipSelectionObserver observer) {
        observers.add(observer);
    }

    public void addSelectedChip(Chip chip) {
        selectedChips.add(chip);
        addView(createChipView(chip));
        for (ChipSelectionObserver observer : new ArrayList<>(observers)) {
            observer.onChipSelected(chip);
        }
    }

    public Chip getSelectedChipById(Object id) {
        for (Chip chip : selectedChips) {
            if (id == null ? chip.getId() == null : id.equals(chip.getId())) {
                return chip;
            }
        }
        return null;
    }

    public List<? extends Chip> getSelectedChips() {
        return Collections.unmodifiableList(new ArrayList<>(selectedChips));
    }

    private void deselect(View chipView, Chip chip) {
        if (!selectedChips.remove(chip)) {
            return;
        }
        removeView(chipView);
        for (ChipSelectionObserver observer : new ArrayList<>(observers)) {
            observer.onChipDeselected(chip);
        }
    }

    private TextView createChipView(final Chip chip) {
        final TextView view = new TextView(getContext());
        view.setSingleLine(true);
        float density = getResources().getDisplayMetrics().density;
        view.setText(chip.getTitle() + "  \u2715");
        view.setTextColor(Color.DKGRAY);
        view.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(0xe0, 0xe0, 0xe0));
        background.setCornerRadius(16 * density);
        view.setBackground(background);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deselect(view, chip);
            }
        });
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, innerWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > innerWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > innerRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
