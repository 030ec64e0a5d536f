/*
 * Each constant describes a course listing as two tabs, video then audio, built as
 * CourseVideoComponent instances, plus the index of the tab shown first. The components' first
 * argument is 1 on the video tab and 2 on the audio tab; the second is shared by both tabs of a
 * constant. getTabs builds new components on every call.
 */
package cn.edu.dalsano.ui.course;

import android.util.Pair;

import cn.edu.dalsano.ui.course.component.CourseVideoComponent;

import java.util.Arrays;
import java.util.List;

public enum CourseEnum {
    NEW_COURSE {
        @Override
        public List<Pair<String, CourseVideoComponent>> getTabs() {
            return Arrays.asList(Pair.create("最新视频", new CourseVideoComponent(1, 0)),
                    Pair.create("最新音频", new CourseVideoComponent(2, 0))
            );
        }

        @Override
        public int chooseIndex() {
            return 0;
        }
    },
    HOT_COURSE {
        @Override
        public List<Pair<String, CourseVideoComponent>> getTabs() {
            return Arrays.asList(Pair.create("热门视频", new CourseVideoComponent(1, 1)),
                    Pair.create("热门音频", new CourseVideoComponent(2, 1))
            );
        }

        @Override
        public int chooseIndex() {
            return 0;
        }


    }, RECOMMENT_VIDEO_COURSE {
        @Override
        public List<Pair<String, CourseVideoComponent>> getTabs() {
            return Arrays.asList(Pair.create("精品视频", new CourseVideoComponent(1, 2)),
                    Pair.create("精品音频", new CourseVideoComponent(2, 2))
            );
        }

        @Override
        public int chooseIndex() {
            return 0;
        }
    },
    /**
     * Returns the same tabs as RECOMMENT_VIDEO_COURSE; only chooseIndex differs, 1 instead of 0,
     * so this listing opens on the audio tab.
     */
    RECOMMENT_AUDIO_COURSE {
        @Override
        public List<Pair<String, CourseVideoComponent>> getTabs() {
            return Arrays.asList(Pair.create("精品视频", new CourseVideoComponent(1, 2)),
                    Pair.create("精品音频", new CourseVideoComponent(2, 2))
            );
        }

        @Override
        public int chooseIndex() {
            return 1;
        }
    },
    DEFAULT_COURSE {
        @Override
        public List<Pair<String, CourseVideoComponent>> getTabs() {
            return Arrays.asList(Pair.create("视频课程", new CourseVideoComponent(1, 0)),
                    Pair.create("音频课程", new CourseVideoComponent(2, 0))
            );
        }

        @Override
        public int chooseIndex() {
            return 0;
        }
    };

    public abstract List<Pair<String, CourseVideoComponent>> getTabs();

    /**
     * Index into the list from getTabs: 0 selects the video tab, 1 the audio tab.
     */
    public abstract int chooseIndex();

}
