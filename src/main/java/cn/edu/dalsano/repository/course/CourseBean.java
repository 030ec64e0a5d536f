/*
 * Holds one course or one chapter of a course, as the presenters read it from a NetResult, and
 * formats parts of it for display. The same type serves for both: a course keeps its chapters in
 * listItem, and a chapter fills the itemId, itemName and resources fields. Flags stay strings, and
 * "1" is read as true by buy(), getTypeText() and getTypeIcon(). getChapterTitle() and
 * getCourseTitle() build styled text with SpanUtils; the course title can also add a day count and
 * a type icon.
 */
package cn.edu.dalsano.repository.course;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.common.CommonBean;

import com.blankj.utilcode.util.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：   课程实体
 */

public class CourseBean extends CommonBean<CourseBean> {
    /**
     * 课程id
     */
    private String id;
    /**
     * 购物车ID
     */
    private String cratId;
    /**
     * 购物车课程ID
     */
    private String cartItemId;
    /**
     * 课程ID
     */
    private String courseId;
    /**
     * 标题
     */
    private String title;
    /**
     * 课程图片
     */
    private String imgUrl;
    /**
     * 课程价格
     */
    private String price;
    /**
     * 课程会员价格
     */
    private String memberprice;
    /**
     * 有效天数
     */
    private int validDay;
    /**
     * 学习人数
     */
    private String learnNumber;
    /**
     * 课程数量
     */
    private String itemNumber;
    /**
     * 教师名字
     */
    private String teacherName;
    /**
     * 课程详情
     */
    private String content;
    /**
     * 是否被收藏
     */
    private String isCollection;
    /**
     * 是否已经购买
     */
    private String isBuy;
    /**
     * 章节
     */
    private List<CourseBean> listItem = new ArrayList<>();
    /**
     * 章节ID
     */
    private String itemId;
    /**
     * 章节名称
     */
    private String itemName;
    /**
     * 资源类型
     */
    private String resourcesType;
    /**
     * 资源是否可试听
     */
    private String resourcesAudition;
    /**
     * 课程链接地址
     */
    private String resourcesUrl;
    /**
     * 课程时长
     */
    private String resourcesTime;
    /**
     * 上次播放到的位置
     */
    private long currentPlayTime = 0L;
    /**
     * 观看记录中的上次观看时间
     */
    private String watchTime;
    /**
     * 第几章
     */
    private String whichChapter;

    /**
     * validDay is an int, unlike most fields; getCourseTitle() shows it only when it is above
     * zero.
     */
    public int getValidDay() {
        return validDay;
    }

    /**
     * Zero or a negative value hides the day count in getCourseTitle().
     */
    public void setValidDay(int validDay) {
        this.validDay = validDay;
    }

    /**
     * Any value but "1", including null or empty, gives "音频", while getTypeIcon() returns -1 for
     * null or empty, so the text and the icon can disagree.
     */
    public String getTypeText() {
        return TextUtils.equals("1", resourcesType) ? "视频" : "音频";
    }

    public int getTypeIcon() {
        // -1 is the no-icon value that getCourseTitle() checks before appending an image.
        if (TextUtils.isEmpty(resourcesType)) {
            return -1;
        }
        return TextUtils.equals("1", resourcesType) ? R.drawable.icon_marker_video : R.drawable.icon_marker_audio;
    }

    /**
     * True when there are no chapters; listItem starts as an empty list, but after
     * setListItem(null) this throws NullPointerException.
     */
    public boolean isFullCourse() {
        return listItem.isEmpty();
    }

    /**
     * Stays 0L until it is set.
     */
    public long getCurrentPlayTime() {
        return currentPlayTime;
    }

    public void setCurrentPlayTime(long currentPlayTime) {
        this.currentPlayTime = currentPlayTime;
    }

    /**
     * A null or empty list both give "0章节".
     */
    public String getHowManyUnit() {
        // For example, three chapters give "3章节".
        return String.format("%s章节", listItem == null ? 0 + "" : listItem.size() + "");
    }

    public String getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(String watchTime) {
        this.watchTime = watchTime;
    }

    /**
     * True only when isBuy is exactly "1"; null or any other string gives false.
     */
    public boolean buy() {
        return TextUtils.equals("1", isBuy);
    }

    public String getWhichChapter() {
        return whichChapter;
    }

    public void setWhichChapter(String whichChapter) {
        this.whichChapter = whichChapter;
    }

    /**
     * Null parts print as "null", and the title ends in a space.
     */
    public SpannableStringBuilder getChapterTitle() {
        // For example, whichChapter "1" and itemName "Intro" give "1 Intro ".
        return new SpanUtils()
                .append(String.format("%s %s ", whichChapter, itemName))
                .create();
    }

    /**
     * Builds the title, then the day count only when validDay is above zero, then a space and the
     * type icon if there is one.
     */
    public SpannableStringBuilder getCourseTitle() {
        // Worked example: title "Java", validDay 30 and resourcesType "1" give "Java（30天） "
        // followed by the video icon; with validDay 0 and an empty type the result is just "Java
        // ".
        SpanUtils spanUtils = new SpanUtils()
                .append(title);
        if (validDay > 0) {
            spanUtils.append(String.format("（%d天）", validDay));
        }
        // Appended even when no icon follows, so such titles end in a space.
        spanUtils.append(" ");
        int typeIcon = getTypeIcon();
        if (typeIcon != -1) {
            spanUtils.appendImage(typeIcon, SpanUtils.ALIGN_CENTER);
        }
        return spanUtils
                .create();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCratId() {
        return cratId;
    }

    public void setCratId(String cratId) {
        this.cratId = cratId;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Prices stay strings as received; nothing here parses them.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMemberprice() {
        return memberprice;
    }

    public void setMemberprice(String memberprice) {
        this.memberprice = memberprice;
    }

    public String getLearnNumber() {
        return learnNumber;
    }

    public void setLearnNumber(String learnNumber) {
        this.learnNumber = learnNumber;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Kept as a raw string; no helper here reads it as a boolean.
     */
    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * Raw flag string; buy() gives its boolean reading.
     */
    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    /**
     * Returns the held list itself, so changes the caller makes show up in isFullCourse() and
     * getHowManyUnit().
     */
    public List<CourseBean> getListItem() {
        return listItem;
    }

    /**
     * Stores the given reference; getHowManyUnit() tolerates a null here, but isFullCourse() does
     * not.
     */
    public void setListItem(List<CourseBean> listItem) {
        this.listItem = listItem;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getResourcesType() {
        return resourcesType;
    }

    /**
     * Drives getTypeText() and getTypeIcon(): "1" means video, empty means no icon, and any other
     * value means audio.
     */
    public void setResourcesType(String resourcesType) {
        this.resourcesType = resourcesType;
    }

    public String getResourcesAudition() {
        return resourcesAudition;
    }

    public void setResourcesAudition(String resourcesAudition) {
        this.resourcesAudition = resourcesAudition;
    }

    public String getResourcesUrl() {
        return resourcesUrl;
    }

    public void setResourcesUrl(String resourcesUrl) {
        this.resourcesUrl = resourcesUrl;
    }

    public String getResourcesTime() {
        return resourcesTime;
    }

    public void setResourcesTime(String resourcesTime) {
        this.resourcesTime = resourcesTime;
    }

}
