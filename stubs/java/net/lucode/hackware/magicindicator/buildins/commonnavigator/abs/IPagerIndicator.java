// Stand-in for MagicIndicator's IPagerIndicator: a View drawn over the titles, told where the
// current (possibly mid-swipe) title lies in the navigator's coordinates.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    void onPositionChanged(int position, float left, float right);
}
