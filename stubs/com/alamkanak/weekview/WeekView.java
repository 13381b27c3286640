/* Stand-in for the WeekView calendar (com.alamkanak.weekview): shows three days from the date it was sent to,
 * hour by hour, with the events its MonthChangeListener returns for the shown month. Drag scrolls the hours, a
 * horizontal fling pages the days, a tap on an event calls the EventClickListener and long presses call the
 * long-press listeners. Events are asked for again after notifyDatasetChanged() or goToDate(), on the next
 * main-loop turn or draw, as the library does. */
package com.alamkanak.weekview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class WeekView extends View {

    public interface EventClickListener {
        void onEventClick(WeekViewEvent event, RectF eventRect);
    }

    public interface EventLongPressListener {
        void onEventLongPress(WeekViewEvent event, RectF eventRect);
    }

    public interface EmptyViewLongPressListener {
        void onEmptyViewLongPress(Calendar time);
    }

    /**
     * The number of shown days is fixed at three here, while the library's WeekView reads it from
     * the noOfVisibleDays attribute and lets setNumberOfVisibleDays change it.
     */
    private static final int VISIBLE_DAYS = 3;
    private static final int DEFAULT_EVENT_COLOR = Color.rgb(0x9f, 0xc6, 0xe7);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            loadEventsIfNeeded();
        }
    };
    private final GestureDetector gestureDetector;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eventTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Paint eventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float hourHeight;
    private final float headerHeight;
    private final float padding;

    private EventClickListener eventClickListener;
    private EventLongPressListener eventLongPressListener;
    private EmptyViewLongPressListener emptyViewLongPressListener;
    private MonthLoader.MonthChangeListener monthChangeListener;
    private DateTimeInterpreter dateTimeInterpreter;

    private final List<WeekViewEvent> events = new ArrayList<>();
    private Calendar firstVisibleDay = startOfDay(Calendar.getInstance());
    private boolean refreshEvents = true;
    private float scrollOffset;

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Hour height, text sizes and colours are fixed from the screen density, and attrs reaches
        // only the View constructor; the library reads attributes such as hourHeight and textSize
        // from it.
        float density = getResources().getDisplayMetrics().density;
        hourHeight = 50 * density;
        padding = 4 * density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        eventTextPaint.setColor(Color.WHITE);
        eventTextPaint.setTextSize(12 * density);
        linePaint.setColor(Color.LTGRAY);
        headerHeight = textPaint.getTextSize() + 4 * padding;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                EventRect hit = findEvent(e.getX(), e.getY());
                if (hit != null && eventClickListener != null) {
                    eventClickListener.onEventClick(hit.event, hit.rect);
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                EventRect hit = findEvent(e.getX(), e.getY());
                if (hit != null) {
                    if (eventLongPressListener != null) {
                        eventLongPressListener.onEventLongPress(hit.event, hit.rect);
                    }
                } else if (emptyViewLongPressListener != null) {
                    Calendar time = timeAt(e.getX(), e.getY());
                    if (time != null) {
                        emptyViewLongPressListener.onEmptyViewLongPress(time);
                    }
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only the vertical distance is used, so a drag never moves the days; in the
                // library a horizontal drag scrolls the days as well.
                scrollOffset += distanceY;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A horizontal fling jumps straight by three days with no animation, where the
                // library scrolls the days smoothly.
                Calendar day = (Calendar) firstVisibleDay.clone();
                day.add(Calendar.DAY_OF_MONTH, velocityX < 0 ? VISIBLE_DAYS : -VISIBLE_DAYS);
                boolean monthChanged = day.get(Calendar.MONTH) != firstVisibleDay.get(Calendar.MONTH)
                        || day.get(Calendar.YEAR) != firstVisibleDay.get(Calendar.YEAR);
                firstVisibleDay = day;
                if (monthChanged) {
                    requestEvents();
                }
                invalidate();
                return true;
            }
        });
    }

    public void setOnEventClickListener(EventClickListener listener) {
        eventClickListener = listener;
    }

    public void setMonthChangeListener(MonthLoader.MonthChangeListener listener) {
        monthChangeListener = listener;
        requestEvents();
    }

    public void setEventLongPressListener(EventLongPressListener listener) {
        eventLongPressListener = listener;
    }

    public void setEmptyViewLongPressListener(EmptyViewLongPressListener listener) {
        emptyViewLongPressListener = listener;
    }

    public void setDateTimeInterpreter(DateTimeInterpreter interpreter) {
        dateTimeInterpreter = interpreter;
        invalidate();
    }

    /** Scrolls so that the given hour (0-24, fractions allowed) is at the top. */
    public void goToHour(double hour) {
        scrollOffset = (float) (Math.max(0, Math.min(24, hour)) * hourHeight);
        invalidate();
    }

    /** Shows the given day first and asks for that month's events again. */
    public void goToDate(Calendar date) {
        firstVisibleDay = startOfDay(date);
        requestEvents();
        invalidate();
    }

    /** Asks the MonthChangeListener for the events again. */
    public void notifyDatasetChanged() {
        requestEvents();
        invalidate();
    }

    private void requestEvents() {
        refreshEvents = true;
        handler.removeCallbacks(loadRunnable);
        handler.post(loadRunnable);
    }

    private void loadEventsIfNeeded() {
        if (!refreshEvents || monthChangeListener == null) {
            return;
        }
        refreshEvents = false;
        // Only the month of the first shown day is asked for, so events on shown days that fall in
        // the next month are not drawn; the library asks for the previous, current and next month
        // and shows them all.
        List<? extends WeekViewEvent> loaded = monthChangeListener.onMonthChange(
                firstVisibleDay.get(Calendar.YEAR), firstVisibleDay.get(Calendar.MONTH) + 1);
        events.clear();
        if (loaded != null) {
            events.addAll(loaded);
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(loadRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private float timeColumnWidth() {
        float width = 0;
        for (int hour = 0; hour < 24; hour++) {
            width = Math.max(width, textPaint.measureText(timeLabel(hour)));
        }
        return width + 2 * padding;
    }

    private float dayWidth() {
        return (getWidth() - timeColumnWidth()) / VISIBLE_DAYS;
    }

    private void clampScroll() {
        float max = Math.max(0, 24 * hourHeight - (getHeight() - headerHeight));
        scrollOffset = Math.max(0, Math.min(max, scrollOffset));
    }

    private String timeLabel(int hour) {
        if (dateTimeInterpreter != null) {
            return dateTimeInterpreter.interpretTime(hour);
        }
        return String.format(Locale.getDefault(), "%02d:00", hour);
    }

    private String dateLabel(Calendar day) {
        if (dateTimeInterpreter != null) {
            return dateTimeInterpreter.interpretDate(day);
        }
        return new SimpleDateFormat("EEE M/d", Locale.getDefault()).format(day.getTime());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        loadEventsIfNeeded();
        clampScroll();
        float timeWidth = timeColumnWidth();
        float dayWidth = dayWidth();

        canvas.save();
        canvas.clipRect(0, headerHeight, getWidth(), getHeight());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int hour = 0; hour < 24; hour++) {
            float y = headerHeight + hour * hourHeight - scrollOffset;
            canvas.drawLine(timeWidth, y, getWidth(), y, linePaint);
            canvas.drawText(timeLabel(hour), timeWidth - padding, y + textPaint.getTextSize(), textPaint);
        }
        for (EventRect er : layoutEvents()) {
            eventPaint.setColor(er.event.getColor() != 0 ? er.event.getColor() : DEFAULT_EVENT_COLOR);
            canvas.drawRect(er.rect, eventPaint);
            canvas.save();
            canvas.clipRect(er.rect);
            canvas.drawText(er.event.getName() == null ? "" : er.event.getName(), er.rect.left + padding,
                    er.rect.top + padding + eventTextPaint.getTextSize(), eventTextPaint);
            canvas.restore();
        }
        canvas.restore();

        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int d = 0; d < VISIBLE_DAYS; d++) {
            Calendar day = (Calendar) firstVisibleDay.clone();
            day.add(Calendar.DAY_OF_MONTH, d);
            float left = timeWidth + d * dayWidth;
            canvas.drawLine(left, 0, left, getHeight(), linePaint);
            canvas.drawText(dateLabel(day), left + dayWidth / 2, 2 * padding + textPaint.getTextSize(), textPaint);
        }
        canvas.drawLine(0, headerHeight, getWidth(), headerHeight, linePaint);
    }

    /** The rectangles of the shown events; events that overlap on a day share its width. */
    private List<EventRect> layoutEvents() {
        List<EventRect> result = new ArrayList<>();
        float timeWidth = timeColumnWidth();
        float dayWidth = dayWidth();
        for (int d = 0; d < VISIBLE_DAYS; d++) {
            Calendar dayStart = (Calendar) firstVisibleDay.clone();
            dayStart.add(Calendar.DAY_OF_MONTH, d);
            Calendar dayEnd = (Calendar) dayStart.clone();
            dayEnd.add(Calendar.DAY_OF_MONTH, 1);
            long from = dayStart.getTimeInMillis();
            long to = dayEnd.getTimeInMillis();

            List<EventRect> day = new ArrayList<>();
            for (WeekViewEvent event : events) {
                if (event.getStartTime() == null || event.getEndTime() == null) {
                    continue;
                }
                long start = Math.max(from, event.getStartTime().getTimeInMillis());
                long end = Math.min(to, event.getEndTime().getTimeInMillis());
                if (start < to && end > from && end >= start) {
                    day.add(new EventRect(event, start - from, end - from));
                }
            }
            Collections.sort(day, new Comparator<EventRect>() {
                @Override
                public int compare(EventRect a, EventRect b) {
                    return Long.compare(a.start, b.start);
                }
            });

            List<EventRect> cluster = new ArrayList<>();
            List<Long> columnEnds = new ArrayList<>();
            long clusterEnd = Long.MIN_VALUE;
            for (EventRect er : day) {
                if (er.start >= clusterEnd && !cluster.isEmpty()) {
                    placeCluster(cluster, columnEnds.size(), timeWidth + d * dayWidth, dayWidth, result);
                    cluster.clear();
                    columnEnds.clear();
                }
                int column = 0;
                while (column < columnEnds.size() && columnEnds.get(column) > er.start) {
                    column++;
                }
                if (column == columnEnds.size()) {
                    columnEnds.add(er.end);
                } else {
                    columnEnds.set(column, er.end);
                }
                er.column = column;
                cluster.add(er);
                clusterEnd = Math.max(clusterEnd, er.end);
            }
            if (!cluster.isEmpty()) {
                placeCluster(cluster, columnEnds.size(), timeWidth + d * dayWidth, dayWidth, result);
            }
        }
        return result;
    }

    private void placeCluster(List<EventRect> cluster, int columns, float dayLeft, float dayWidth, List<EventRect> out) {
        float columnWidth = dayWidth / columns;
        float minHeight = eventTextPaint.getTextSize() + 2 * padding;
        for (EventRect er : cluster) {
            float top = headerHeight + er.start / 3600000f * hourHeight - scrollOffset;
            float bottom = Math.max(headerHeight + er.end / 3600000f * hourHeight - scrollOffset, top + minHeight);
            float left = dayLeft + er.column * columnWidth;
            er.rect = new RectF(left + 1, top + 1, left + columnWidth - 1, bottom - 1);
            out.add(er);
        }
    }

    private EventRect findEvent(float x, float y) {
        loadEventsIfNeeded();
        clampScroll();
        if (y < headerHeight) {
            return null;
        }
        List<EventRect> rects = layoutEvents();
        for (int i = rects.size() - 1; i >= 0; i--) {
            if (rects.get(i).rect.contains(x, y)) {
                return rects.get(i);
            }
        }
        return null;
    }

    private Calendar timeAt(float x, float y) {
        float timeWidth = timeColumnWidth();
        if (x < timeWidth || y < headerHeight) {
            return null;
        }
        int d = Math.min(VISIBLE_DAYS - 1, (int) ((x - timeWidth) / dayWidth()));
        Calendar time = (Calendar) firstVisibleDay.clone();
        time.add(Calendar.DAY_OF_MONTH, d);
        int minutes = (int) ((y - headerHeight + scrollOffset) / hourHeight * 60);
        time.add(Calendar.MINUTE, Math.max(0, Math.min(24 * 60 - 1, minutes)));
        return time;
    }

    private static Calendar startOfDay(Calendar date) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static class EventRect {
        final WeekViewEvent event;
        final long start;
        final long end;
        int column;
        RectF rect;

        EventRect(WeekViewEvent event, long start, long end) {
            this.event = event;
            this.start = start;
            this.end = end;
        }
    }
}
