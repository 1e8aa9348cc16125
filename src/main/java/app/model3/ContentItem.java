/*
 * Immutable value model of a content item, with concrete classes generated by AutoValue. An item
 * holds identifying strings, a rank, a collection of binary entries and a ContentDetails tree that
 * may be null. That tree holds sections, groups, lists, status, rating, source and title records.
 * withOptions is the one method with logic: it copies the details through their generated builder
 * and overrides timestamp, featured and, when given, the title. It then builds a new item from
 * builder(). Lists are typed as ReadOnlyList, so readers get a view that rejects changes.
 */
package app.model3;

import com.google.auto.value.AutoValue;

import java.nio.charset.Charset;

@AutoValue
public abstract class ContentItem {
    /**
     * Resolved once when the class loads; every Java platform must support UTF-8, so
     * Charset.forName cannot fail here.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public abstract String id();
    public abstract String title();
    public abstract String url();
    public abstract String subtitle();
    public abstract ContentCollection collection();
    public abstract int rank();
    public abstract String imageUrl();
    /**
     * May be null; withOptions checks for that before copying the details.
     */
    public abstract ContentDetails details();

    /**
     * Returns a new item and leaves this one as it is. For example, withOptions(1000L, true, null)
     * yields details with timestamp 1000 and featured true, and keeps the copied titleInfo. When
     * details() is null, the overrides are dropped and the result comes straight from builder().
     */
    public ContentItem withOptions(long timestamp, boolean featured, String uri) {
        // The item's own builder() is the base for the copy; only details is replaced below.
        final ContentItemBuilder builder = builder();

        ContentDetails details = details();
        if (details != null) {
            ContentDetails.ContentDetailsBuilder detailsBuilder = details.builder();
            // Boxed because ContentDetails.timestamp() returns Long. The value is written into the
            // generated builder's field directly, since the builder declares no setters.
            Long timestamps = Long.valueOf(timestamp);
            ((AutoValue_ContentDetailsBuilder) detailsBuilder).timestamp = timestamps;
            Boolean featureds = Boolean.valueOf(featured);
            ((AutoValue_ContentDetailsBuilder) detailsBuilder).featured = featureds;
            // A null uri keeps whatever titleInfo the details builder already holds.
            if (uri != null) {
                ((AutoValue_ContentDetailsBuilder)detailsBuilder).titleInfo = new AutoValue_ContentDetailsTitle(uri);
                ((AutoValue_ContentDetailsBuilder)detailsBuilder).build();
            }
            // Built only after all overrides are written, so the new details carry timestamp,
            // featured and any new title together.
            ContentDetails newDetails = detailsBuilder.build();
            ((AutoValue_ContentItemBuilder)builder).details = newDetails;
        }
        return builder.build();
    }

    public abstract ContentItemBuilder builder();

    @AutoValue
    public abstract static class ContentDetails {
        public abstract ContentDetailsSource source();
        public abstract ContentDetailsStatus status();
        /**
         * A boxed Long, unlike the primitive duration below, so the accessor type allows null.
         */
        public abstract Long timestamp();
        public abstract ReadOnlyList<ContentDetailsSection> sections();
        public abstract String description();
        public abstract int count();
        public abstract String category();
        public abstract ContentDetailsRating rating();
        public abstract long duration();
        public abstract ContentDetailsTitle titleInfo();
        public abstract boolean featured();

        /**
         * The details builder declares only build(); withOptions fills it by writing the generated
         * builder's fields.
         */
        public abstract ContentDetailsBuilder builder();

        @AutoValue
        public abstract static class ContentDetailsSection {
            public abstract SectionGroup group();
            public abstract SectionStats stats();
            public abstract SectionLabel label();
            public abstract long timestamp();
            public abstract String id();

            @AutoValue
            public abstract static class SectionLabel {
                public abstract String text();
            }

            @AutoValue
            public abstract static class SectionStats {
                public abstract Double average();
                public abstract int count();
                public abstract long total();
                public abstract int maxCount();
                public abstract long lastSeen();
                public abstract boolean hasValue();

                @AutoValue.Builder
                public abstract static class SectionStatsBuilder {
                }
            }

            @AutoValue
            public abstract static class SectionGroup {
                public abstract Boolean selected();
                public abstract ReadOnlyList<ContentSummary> summaries();
                public abstract SectionGroupDetails details();
                public abstract int index();

                @AutoValue
                public abstract static class SectionGroupDetails {
                    public abstract ReadOnlyList<SectionGroupDetailsItem> items();
                    public abstract SectionGroupDetailsNode node();
                    public abstract SectionGroupDetailsHeader header();
                    public abstract ReadOnlyList<SectionGroupDetailsList> lists();

                    @AutoValue
                    public abstract static class SectionGroupDetailsItem {
                        public abstract long offset();
                        public abstract String kind();
                        public abstract long size();
                        public abstract String url();
                    }

                    @AutoValue
                    public abstract static class SectionGroupDetailsHeader {
                        public abstract long createdAt();
                        public abstract String author();
                        public abstract String title();
                    }

                    @AutoValue
                    public abstract static class SectionGroupDetailsNode {
                        /**
                         * Refers back to the same type, so nodes link toward a parent. depth and
                         * path are stored values, not computed from this link.
                         */
                        public abstract SectionGroupDetailsNode parent();
                        /**
                         * Children are typed as list entries, not as nodes, so the tree this
                         * builds is at most one node level plus entries.
                         */
                        public abstract ReadOnlyList<SectionGroupDetailsList.SectionGroupDetailsListEntry> children();
                        public abstract int depth();
                        public abstract String path();
                        public abstract String name();
                    }

                    @AutoValue
                    public abstract static class SectionGroupDetailsList {
                        public abstract ReadOnlyList<SectionGroupDetailsListEntry> entries();
                        public abstract int size();
                        public abstract String label();

                        @AutoValue
                        public abstract static class SectionGroupDetailsListEntry {
                            public abstract String name();
                            public abstract int level();
                            public abstract long start();
                            public abstract long end();
                            public abstract String note();

                            @AutoValue.Builder
                            public abstract static class SectionGroupDetailsListEntryBuilder {
                            }
                        }
                    }
                }

                @AutoValue.Builder
                public abstract static class SectionGroupBuilder {
                }
            }
        }

        @AutoValue
        public abstract static class ContentDetailsStatus {
            public abstract int code();
            public abstract int level();
            public abstract long updatedAt();
            public abstract String message();
            public abstract String state();
            public abstract String reason();
            public abstract long expiresAt();
            public abstract int retries();
            public abstract boolean active();

            @AutoValue.Builder
            public abstract static class ContentDetailsStatusBuilder {
            }
        }

        @AutoValue
        public abstract static class ContentDetailsRating {
            public abstract String score();
            public abstract int stars();
            public abstract String comment();
            public abstract boolean verified();
        }

        @AutoValue
        public abstract static class ContentDetailsSource {
            public abstract String host();
            public abstract String protocol();
            public abstract String key();
            public abstract String secret();
            public abstract String token();
            public abstract ContentDetailsSourceUri uri();
            public abstract String endpoint();

            @AutoValue
            public abstract static class ContentDetailsSourceUri {
                public abstract String value();
            }
        }

        @AutoValue
        public abstract static class ContentDetailsTitle {
            public abstract String text();
        }

        /**
         * Declares only build(); any values come from the generated subclass's fields.
         */
        @AutoValue.Builder
        public abstract static class ContentDetailsBuilder {
            public abstract ContentDetails build();
        }
    }

    @AutoValue
    public abstract static class ContentSummary {
        public abstract String label();
        public abstract String value();
    }

    @AutoValue
    public abstract static class ContentCollection {
        public abstract ReadOnlyList<ContentCollectionEntry> entries();
        public abstract String name();

        @AutoValue
        public abstract static class ContentCollectionEntry {
            public abstract byte[] data();
            public abstract String mimeType();
        }
    }

    @AutoValue.Builder
    public abstract static class ContentItemBuilder {
        public abstract ContentItem build();
    }
}
