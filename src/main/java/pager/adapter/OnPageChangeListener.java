package pager.adapter;

/**
<p>
页面监听器
 */
public interface OnPageChangeListener {

    // 在页面被选中时
    void onPageSelected(int position);

    // 状态改变
    void onPageScrollStateChanged(int state);

    // 在页面被滚动
    void onPageScrolled(int position, float positionOffset);
}
