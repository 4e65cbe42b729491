/*
 * Immutable snapshot of the attendee search screen: the result list, paging cursor and more-pages
 * flag, query, filters, loading flags, total count and an optional error. It extends the abstract
 * State type from AttendeeSearchPresenterImpl, which declares the getters and the builder API. New
 * states are made through the nested builder, either from scratch or seeded from an existing state
 * with toBuilder(). Changing one property means copying the other nine into a new instance.
 * build() refuses to create a state while a required property is unset. Equality and hashing use
 * all ten fields, so any two states with the same values compare equal.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFilter;

import java.util.List;

/**
 * Only cursor and error may be null here; build() guarantees the other reference fields are
 * non-null, and equals and hashCode rely on that.
 */
final class AttendeeSearchStateValue extends AttendeeSearchPresenterImpl.State {

    private final List<Attendee> attendees;
    /**
     * Nullable: the builder accepts null and never requires it to be set.
     */
    private final String cursor;
    private final boolean hasNext;
    private final String query;
    private final AttendeeAvailableFilters availableFilters;
    private final AttendeeFilter filter;
    private final boolean isLoadingMore;
    private final boolean isRefreshing;
    private final int totalCount;
    /**
     * Nullable like cursor; the builder never requires it.
     */
    private final Throwable error;

    /**
     * Private, so the only way in is AttendeeSearchStateValueBuilder.build(), which has already
     * checked the required properties; this constructor itself does no checks.
     */
    private AttendeeSearchStateValue(List<Attendee> attendees, String cursor,
            boolean hasNext, String query, AttendeeAvailableFilters availableFilters, AttendeeFilter filter,
            boolean isLoadingMore, boolean isRefreshing, int totalCount, Throwable error) {
        this.attendees = attendees;
        this.cursor = cursor;
        this.hasNext = hasNext;
        this.query = query;
        this.availableFilters = availableFilters;
        this.filter = filter;
        this.isLoadingMore = isLoadingMore;
        this.isRefreshing = isRefreshing;
        this.totalCount = totalCount;
        this.error = error;
    }


    @Override
    List<Attendee> getAttendees() {
        return attendees;
    }

    @Override
    String getCursor() {
        return cursor;
    }

    @Override
    boolean getHasNext() {
        return hasNext;
    }

    @Override
    String getQuery() {
        return query;
    }

    @Override
    AttendeeAvailableFilters getAvailableFilters() {
        return availableFilters;
    }

    @Override
    AttendeeFilter getFilter() {
        return filter;
    }

    @Override
    boolean getIsLoadingMore() {
        return isLoadingMore;
    }

    @Override
    boolean getIsRefreshing() {
        return isRefreshing;
    }

    @Override
    int getTotalCount() {
        return totalCount;
    }

    @Override
    Throwable getError() {
        return error;
    }

    @Override
    public String toString() {
        return "State{"
                + "attendees=" + attendees + ", "
                + "cursor=" + cursor + ", "
                + "hasNext=" + hasNext + ", "
                + "query=" + query + ", "
                + "availableFilters=" + availableFilters + ", "
                + "filter=" + filter + ", "
                + "isLoadingMore=" + isLoadingMore + ", "
                + "isRefreshing=" + isRefreshing + ", "
                + "totalCount=" + totalCount + ", "
                + "error=" + error
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any State implementation, not just this class, reading the other side through
        // its getters.
        if (o instanceof AttendeeSearchPresenterImpl.State) {
            AttendeeSearchPresenterImpl.State that = (AttendeeSearchPresenterImpl.State) o;
            // attendees, query, availableFilters and filter are dereferenced directly because
            // build() ensures they are non-null; cursor and error use null-safe comparison
            // instead.
            return (this.attendees.equals(that.getAttendees()))
                    && ((this.cursor == null) ? (that.getCursor() == null) : this.cursor.equals(that.getCursor()))
                    && (this.hasNext == that.getHasNext())
                    && (this.query.equals(that.getQuery()))
                    && (this.availableFilters.equals(that.getAvailableFilters()))
                    && (this.filter.equals(that.getFilter()))
                    && (this.isLoadingMore == that.getIsLoadingMore())
                    && (this.isRefreshing == that.getIsRefreshing())
                    && (this.totalCount == that.getTotalCount())
                    && ((this.error == null) ? (that.getError() == null) : this.error.equals(that.getError()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order equals compares them: multiply the running value by
        // 1000003, then XOR in the next field's hash. The first step gives 1 * 1000003 = 1000003
        // before the attendees hash is XORed in.
        int h = 1;
        h *= 1000003;
        h ^= this.attendees.hashCode();
        h *= 1000003;
        h ^= (this.cursor == null) ? 0 : this.cursor.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= this.hasNext ? 1231 : 1237;
        h *= 1000003;
        h ^= this.query.hashCode();
        h *= 1000003;
        h ^= this.availableFilters.hashCode();
        h *= 1000003;
        h ^= this.filter.hashCode();
        h *= 1000003;
        h ^= this.isLoadingMore ? 1231 : 1237;
        h *= 1000003;
        h ^= this.isRefreshing ? 1231 : 1237;
        h *= 1000003;
        // The int is used as its own hash.
        h ^= this.totalCount;
        h *= 1000003;
        // A null error contributes 0, as a null cursor does above.
        h ^= (this.error == null) ? 0 : this.error.hashCode();
        return h;
    }

    @Override
    AttendeeSearchPresenterImpl.State.Builder toBuilder() {
        // The builder starts with every property copied from this state, so a caller can change
        // one field and keep the rest.
        return new AttendeeSearchStateValueBuilder(this);
    }

    /**
     * Uses boxed Boolean and Integer so that null can mean "not yet set"; primitives would default
     * to false and 0 and let a missing value pass build() unnoticed.
     */
    static final class AttendeeSearchStateValueBuilder extends AttendeeSearchPresenterImpl.State.Builder {
        private List<Attendee> attendees;
        private String cursor;
        private Boolean hasNext;
        private String query;
        private AttendeeAvailableFilters availableFilters;
        private AttendeeFilter filter;
        private Boolean isLoadingMore;
        private Boolean isRefreshing;
        private Integer totalCount;
        private Throwable error;

        /**
         * All fields start null, so build() fails until every required property has been set.
         */
        AttendeeSearchStateValueBuilder() {
        }

        /**
         * Copies all ten values; the primitive getters autobox, so every required field is
         * non-null afterwards.
         */
        private AttendeeSearchStateValueBuilder(AttendeeSearchPresenterImpl.State source) {
            this.attendees = source.getAttendees();
            this.cursor = source.getCursor();
            this.hasNext = source.getHasNext();
            this.query = source.getQuery();
            this.availableFilters = source.getAvailableFilters();
            this.filter = source.getFilter();
            this.isLoadingMore = source.getIsLoadingMore();
            this.isRefreshing = source.getIsRefreshing();
            this.totalCount = source.getTotalCount();
            this.error = source.getError();
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder attendees(List<Attendee> attendees) {
            // Required properties reject null at the setter, so the failure points at the caller
            // rather than surfacing later in build().
            if (attendees == null) {
                throw new NullPointerException("Null attendees");
            }
            this.attendees = attendees;
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder cursor(String cursor) {
            // No null check: cursor is optional.
            this.cursor = cursor;
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder hasNext(boolean hasNext) {
            this.hasNext = hasNext;
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder query(String query) {
            if (query == null) {
                throw new NullPointerException("Null query");
            }
            this.query = query;
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder availableFilters(AttendeeAvailableFilters availableFilters) {
            if (availableFilters == null) {
                throw new NullPointerException("Null availableFilters");
            }
            this.availableFilters = availableFilters;
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder filter(AttendeeFilter filter) {
            if (filter == null) {
                throw new NullPointerException("Null filter");
            }
            this.filter = filter;
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder isLoadingMore(boolean isLoadingMore) {
            this.isLoadingMore = isLoadingMore;
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder isRefreshing(boolean isRefreshing) {
            this.isRefreshing = isRefreshing;
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder totalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder error(Throwable error) {
            // No null check: error is optional and stays null if never set.
            this.error = error;
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State build() {
            // Collects every unset required property before failing, so one exception names them
            // all. For example, with query and totalCount unset the message is "Missing required
            // properties: query totalCount". cursor and error are not checked.
            String missing = "";
            if (this.attendees == null) {
                missing += " attendees";
            }
            if (this.hasNext == null) {
                missing += " hasNext";
            }
            if (this.query == null) {
                missing += " query";
            }
            if (this.availableFilters == null) {
                missing += " availableFilters";
            }
            if (this.filter == null) {
                missing += " filter";
            }
            if (this.isLoadingMore == null) {
                missing += " isLoadingMore";
            }
            if (this.isRefreshing == null) {
                missing += " isRefreshing";
            }
            if (this.totalCount == null) {
                missing += " totalCount";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing hasNext, isLoadingMore, isRefreshing and totalCount cannot throw here,
            // because the checks above reject null for each of them.
            return new AttendeeSearchStateValue(
                    this.attendees,
                    this.cursor,
                    this.hasNext,
                    this.query,
                    this.availableFilters,
                    this.filter,
                    this.isLoadingMore,
                    this.isRefreshing,
                    this.totalCount,
                    this.error);
        }
    }

}
