/* Stand-in for MaterialCalendarView (2.x API, range selection): draws one month with its title, arrows to the
 * neighbouring months and the days, greyed where they fall outside the minimum/maximum dates or a decorator
 * disables them. The first tap selects a day, the second selects every day between the two and tells the
 * OnRangeSelectedListener; a further tap starts again. Decorators are asked about each day on every draw. */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends View {

    /** Days of the neighbouring months are shown in the grid, and so are disabled days (greyed). */
    private static final int SHOW_OTHER_MONTHS_AND_DISABLED = 6;
    private static final int ROWS = 8; // title, week day names, six weeks

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int defaultTileSize;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<CalendarDay> selectedDates = new ArrayList<>();
    private State state = new State(null, null);
    private LocalDate shownMonth = LocalDate.now().withDayOfMonth(1);
    private boolean allowClickDaysOutsideCurrentMonth;
    private OnRangeSelectedListener rangeListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * None of the library's mcv_ XML attributes are read here, so tile size, text size and
     * selection colour stay fixed; in the library they can be set from layout XML.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        defaultTileSize = (int) (44 * density);
        textPaint.setTextSize(14 * density);
        selectionPaint.setColor(Color.rgb(0x33, 0x66, 0xcc));
    }

    public class State {
        private final CalendarDay minimumDate;
        private final CalendarDay maximumDate;

        private State(CalendarDay minimumDate, CalendarDay maximumDate) {
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    public class StateBuilder {
        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        private StateBuilder(State from) {
            minimumDate = from.minimumDate;
            maximumDate = from.maximumDate;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            minimumDate = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            maximumDate = day;
            return this;
        }

        public void commit() {
            applyState(new State(minimumDate, maximumDate));
        }
    }

    public State state() {
        return state;
    }

    private void applyState(State newState) {
        state = newState;
        List<CalendarDay> kept = new ArrayList<>();
        for (CalendarDay day : selectedDates) {
            if (inRange(day.getDate())) {
                kept.add(day);
            }
        }
        selectedDates.clear();
        selectedDates.addAll(kept);
        if (state.minimumDate != null && shownMonth.isBefore(state.minimumDate.getDate().withDayOfMonth(1))) {
            shownMonth = state.minimumDate.getDate().withDayOfMonth(1);
        } else if (state.maximumDate != null && shownMonth.isAfter(state.maximumDate.getDate())) {
            shownMonth = state.maximumDate.getDate().withDayOfMonth(1);
        }
        invalidate();
    }

    public CalendarDay getSelectedDate() {
        return selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDates.clear();
        if (day != null) {
            selectedDates.add(day);
            shownMonth = day.getDate().withDayOfMonth(1);
        }
        invalidate();
    }

    public void clearSelection() {
        selectedDates.clear();
        invalidate();
    }

    /**
     * Always gives the same constant here, unlike the library, where setShowOtherDates changes
     * what this returns.
     */
    public int getShowOtherDates() {
        return SHOW_OTHER_MONTHS_AND_DISABLED;
    }

    public void setAllowClickDaysOutsideCurrentMonth(boolean enabled) {
        allowClickDaysOutsideCurrentMonth = enabled;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeListener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) {
            decorators.add(decorator);
            invalidate();
        }
    }

    public void removeDecorator(DayViewDecorator decorator) {
        decorators.remove(decorator);
        invalidate();
    }

    public void removeDecorators() {
        decorators.clear();
        invalidate();
    }

    /** Decorators are asked again on the next draw. */
    public void invalidateDecorators() {
        invalidate();
    }

    private boolean inRange(LocalDate date) {
        return (state.minimumDate == null || !date.isBefore(state.minimumDate.getDate()))
                && (state.maximumDate == null || !date.isAfter(state.maximumDate.getDate()));
    }

    private DayViewFacade facadeFor(CalendarDay day) {
        DayViewFacade facade = new DayViewFacade();
        // Decorators are asked afresh for each day on every draw and on every tap here, unlike the
        // library, which keeps their results until invalidateDecorators is called or the decorator
        // list changes.
        for (DayViewDecorator decorator : new ArrayList<>(decorators)) {
            if (decorator.shouldDecorate(day)) {
                decorator.decorate(facade);
            }
        }
        return facade;
    }

    private boolean canGoBack() {
        return state.minimumDate == null || shownMonth.isAfter(state.minimumDate.getDate());
    }

    private boolean canGoForward() {
        return state.maximumDate == null || !shownMonth.plusMonths(1).isAfter(state.maximumDate.getDate());
    }

    private LocalDate gridStart() {
        // Weeks always start on Sunday here, unlike the library, which by default starts them on
        // the locale's first day of the week.
        int offset = shownMonth.getDayOfWeek().getValue() % 7; // Sunday first
        return shownMonth.minusDays(offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(defaultTileSize * 7, widthMeasureSpec);
        int height = resolveSize(Math.min(width / 7, defaultTileSize) * ROWS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;

        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = (cellH - textPaint.ascent() - textPaint.descent()) / 2;
        canvas.drawText(shownMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())),
                getWidth() / 2f, baseline, textPaint);
        textPaint.setColor(canGoBack() ? Color.BLACK : Color.LTGRAY);
        canvas.drawText("\u2039", cellW / 2, baseline, textPaint);
        textPaint.setColor(canGoForward() ? Color.BLACK : Color.LTGRAY);
        canvas.drawText("\u203a", getWidth() - cellW / 2, baseline, textPaint);

        textPaint.setColor(Color.GRAY);
        for (int c = 0; c < 7; c++) {
            DayOfWeek dow = DayOfWeek.SUNDAY.plus(c);
            canvas.drawText(dow.getDisplayName(TextStyle.SHORT, Locale.getDefault()), cellW * (c + 0.5f),
                    cellH + baseline, textPaint);
        }

        LocalDate date = gridStart();
        for (int i = 0; i < 42; i++, date = date.plusDays(1)) {
            int left = (int) (cellW * (i % 7));
            int top = (int) (cellH * (2 + i / 7));
            int right = (int) (cellW * (i % 7 + 1));
            int bottom = (int) (cellH * (3 + i / 7));
            CalendarDay day = CalendarDay.from(date);
            DayViewFacade facade = facadeFor(day);
            boolean inMonth = date.getMonthValue() == shownMonth.getMonthValue();
            boolean enabled = inRange(date) && !facade.daysDisabled;
            boolean selected = selectedDates.contains(day);

            if (facade.backgroundDrawable != null) {
                facade.backgroundDrawable.setBounds(left, top, right, bottom);
                facade.backgroundDrawable.draw(canvas);
            }
            if (selected) {
                Drawable selection = facade.selectionDrawable;
                if (selection != null) {
                    selection.setState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled});
                    selection.setBounds(left, top, right, bottom);
                    selection.draw(canvas);
                } else {
                    canvas.drawCircle((left + right) / 2f, (top + bottom) / 2f,
                            Math.min(right - left, bottom - top) / 2f - 2, selectionPaint);
                }
            }

            SpannableString text = new SpannableString(String.valueOf(date.getDayOfMonth()));
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!enabled || !inMonth) {
                textPaint.setColor(Color.LTGRAY);
            } else {
                textPaint.setColor(selected && facade.selectionDrawable == null ? Color.WHITE : Color.BLACK);
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
            StaticLayout layout = new StaticLayout(text, textPaint, right - left, Layout.Alignment.ALIGN_CENTER,
                    1f, 0f, false);
            canvas.save();
            canvas.translate(left, top + (bottom - top - layout.getHeight()) / 2f);
            layout.draw(canvas);
            canvas.restore();
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        // Only a finished tap is handled, so the month changes only through the title arrows,
        // unlike the library, whose month pager can also be swiped.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onTap(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    private void onTap(float x, float y) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        if (cellW <= 0 || cellH <= 0) {
            return;
        }
        int row = (int) (y / cellH);
        int column = Math.min(6, (int) (x / cellW));
        if (row == 0) {
            if (column == 0 && canGoBack()) {
                shownMonth = shownMonth.minusMonths(1);
                invalidate();
            } else if (column == 6 && canGoForward()) {
                shownMonth = shownMonth.plusMonths(1);
                invalidate();
            }
            return;
        }
        if (row < 2 || row >= ROWS) {
            return;
        }
        LocalDate date = gridStart().plusDays((row - 2) * 7 + column);
        boolean inMonth = date.getMonthValue() == shownMonth.getMonthValue();
        CalendarDay day = CalendarDay.from(date);
        if (!inRange(date) || facadeFor(day).daysDisabled || (!inMonth && !allowClickDaysOutsideCurrentMonth)) {
            return;
        }
        if (!inMonth) {
            shownMonth = date.withDayOfMonth(1);
        }
        onDayPicked(day);
    }

    /** Range selection: a first day, then the range up to a second day; a third tap starts again. */
    private void onDayPicked(CalendarDay day) {
        if (selectedDates.size() == 1 && !selectedDates.get(0).equals(day)) {
            LocalDate first = selectedDates.get(0).getDate();
            LocalDate from = first.isBefore(day.getDate()) ? first : day.getDate();
            LocalDate to = first.isBefore(day.getDate()) ? day.getDate() : first;
            selectedDates.clear();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                if (inRange(d)) {
                    selectedDates.add(CalendarDay.from(d));
                }
            }
            invalidate();
            if (rangeListener != null) {
                rangeListener.onRangeSelected(this, Collections.unmodifiableList(new ArrayList<>(selectedDates)));
            }
        } else if (selectedDates.size() == 1) {
            selectedDates.clear();
            invalidate();
        } else {
            selectedDates.clear();
            selectedDates.add(day);
            invalidate();
        }
    }
}
