/*
 * Supplies pager tabs from views and titles added in pairs. addFragment appends to two parallel
 * lists, so index i gives both a page and its title. getItem casts each RegisterView to Fragment,
 * so only Fragment subclasses may be added.
 */
package app.products.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.listeners2.RegisterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商店的标签页适配器
  */
public class StoreTabsAdapter extends FragmentPagerAdapter {
    private final List<RegisterView> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }

    @Override
    public Fragment getItem(int i) {
      return (Fragment) fragments.get(i);
    }

    public void addFragment(RegisterView view, String title) {
      fragments.add(view);
      titles.add(title);
    }

    public StoreTabsAdapter(FragmentManager fm) {
      super(fm);
    }
}
