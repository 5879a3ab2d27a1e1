/*
 * Builds one ordered list of mappers when it is constructed, then answers each lookup by asking
 * those mappers in list order. A null binding, a null name or a layout id of 0 means "no answer"
 * and passes the question to the next mapper. If no mapper answers, that same empty value is
 * returned. Both collections are filled only from the constructor, so later lookups only read
 * them.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The mapper that DataBindingUtil asks: it joins the app's own mapper,
 * com.drabelio.DataBinderMapperImpl, with the mappers it depends on (collectDependencies, followed
 * recursively, each class once). Each question goes to the joined mappers in that order and the
 * first answer wins.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Filled depth-first: a mapper comes right before its own dependencies, and those come before
   * its next sibling. Example: if A depends on B and C, and B depends on D, the order is A, B, D,
   * C.
   */
  private final List<DataBinderMapper> mMappers = new ArrayList<DataBinderMapper>();

  /**
   * Keyed by class, not by instance, so a later instance of a class already seen is dropped along
   * with its dependencies. This also ends the recursion if two mappers name each other.
   */
  private final Set<Class<? extends DataBinderMapper>> mAdded =
      new HashSet<Class<? extends DataBinderMapper>>();

  DataBinderMapperImpl() {
    addMapper(new com.drabelio.DataBinderMapperImpl());
  }

  private void addMapper(DataBinderMapper mapper) {
    // Set.add returns false when the class is already present, so the whole branch below it is
    // skipped.
    if (mAdded.add(mapper.getClass())) {
      mMappers.add(mapper);
      for (DataBinderMapper dependency : mapper.collectDependencies()) {
        addMapper(dependency);
      }
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mMappers) {
      int layoutId = mapper.getLayoutId(tag);
      // 0 stands for an unknown tag; the first non-zero id ends the search.
      if (layoutId != 0) {
        return layoutId;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mMappers) {
      String name = mapper.convertBrIdToString(id);
      if (name != null) {
        return name;
      }
    }
    return null;
  }
}
