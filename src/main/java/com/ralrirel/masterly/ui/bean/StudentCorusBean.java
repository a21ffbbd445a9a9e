/*
 * Holds one page of topics plus a total count across all pages. Each topic nests teacher replies,
 * and each reply nests its sentences. Almost every field is read-only. The only setters are share
 * on a topic and like_count and is_like on a reply, which are the values the app changes locally.
 */
package com.ralrirel.masterly.ui.bean;

import java.util.List;

/**
 * One page of topics and how many match in all.
 */
public class StudentCorusBean {
    /**
     * Counts matches across all pages, so it can be larger than the size of topics.
     */
    private int total_count;
    private List<TopicsBean> topics;

    public int getTotal_count() {
        return total_count;
    }

    public List<TopicsBean> getTopics() {
        return topics;
    }

    /**
     * A topic with the student's recording and the teachers' replies. share is set by the app
     * only, when the topic is drawn for sharing.
     */
    public static class TopicsBean {
        private int id;
        private String name;
        private String assist_en;
        private String cate_name;
        private String theme_name;
        private String picture_url;
        private String path;
        /**
         * An int here, but a teacher reply's recording_sec is a String, so the two durations are
         * read differently.
         */
        private int recording_sec;
        private List<TeachersBean> teachers;
        private boolean share;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAssist_en() {
            return assist_en;
        }

        public String getCate_name() {
            return cate_name;
        }

        public String getTheme_name() {
            return theme_name;
        }

        public String getPicture_url() {
            return picture_url;
        }

        public String getPath() {
            return path;
        }

        public int getRecording_sec() {
            return recording_sec;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        public boolean isShare() {
            return share;
        }

        public void setShare(boolean share) {
            this.share = share;
        }

        /**
         * A teacher's reply: recording, sentences and likes. is_like 1 means the user likes it.
         */
        public static class TeachersBean {
            /**
             * A long, unlike the int id used on topics.
             */
            private long teacher_id;
            private String name;
            private String label;
            private String portrait;
            private String recording_url;
            /**
             * A String, so it must be converted before any arithmetic on the reply's duration.
             */
            private String recording_sec;
            private String create_at;
            /**
             * The two setters are independent, and nothing here keeps like_count in step with
             * is_like. For example, moving is_like from 0 to 1 leaves a count of 4 unchanged until
             * setLike_count(5) is also called.
             */
            private int like_count;
            private int is_like;
            private List<SentencesBean> sentences;

            public long getTeacher_id() {
                return teacher_id;
            }

            public String getName() {
                return name;
            }

            public String getLabel() {
                return label;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getRecording_url() {
                return recording_url;
            }

            public String getRecording_sec() {
                return recording_sec;
            }

            public String getCreate_at() {
                return create_at;
            }

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public List<SentencesBean> getSentences() {
                return sentences;
            }

            public static class SentencesBean {
                private String sentence;

                public String getSentence() {
                    return sentence;
                }
            }
        }
    }
}
