/*
 * Holds the editor's working state: the chosen preset, three filter segments for the whole image,
 * the salient region and the background, the source bitmap, detected labels and the filter group
 * being browsed. Because the store is itself an EditorUiMemento, createMemento wraps it in a
 * snapshot that saveState pushes onto the undo stack, and undo and redo move snapshots between the
 * two stacks through restore. Favorite filter ids live in a list mirrored to SharedPreferences;
 * each change rewrites the stored set and, through updateFilter, replaces the matching entry in
 * the lazily loaded filter list and in any segment that uses it.
 */
package com.galtedor.aicut.ui.editor;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.galtedor.aicut.customtypes.ScoredLabel;
import com.galtedor.aicut.filter.AllFiltersGroupItem;
import com.galtedor.aicut.filter.FavoriteGroupItem;
import com.galtedor.aicut.filter.FilterGroupItem;
import com.galtedor.aicut.ui.editor.filter.Filter;
import com.galtedor.aicut.ui.editor.filter.LookupFilterItem;
import com.galtedor.aicut.ui.editor.filter.NoFilter;
import com.galtedor.aicut.ui.editor.filter.OriginalFilter;
import com.galtedor.aicut.ui.editor.filter.PresetItem;
import com.galtedor.aicut.ui.editor.action.AdjustTarget;
import com.galtedor.aicut.ui.editor.action.FilterSegment;
import com.galtedor.aicut.ui.editor.action.SegmentType;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Editor state holder: the preset and the whole, salient and background segments it exposes
 * as a memento, plus undo/redo history and favorite filter ids kept in SharedPreferences under one
 * string-set key.
 */
public final class EditorStore extends EditorUiMemento {
  private final Application application;
  private final Lazy sharedPrefLazy;
  /**
   * Favorite filter ids in the order they were added or loaded, with no duplicates;
   * getGroupFilters lists favorites in this order.
   */
  private final List<Integer> favoriteKeys;
  private final Lazy allFiltersLazy;
  /**
   * Snapshots taken before each edit; saveState pushes here, undo pops, redo pushes the state it
   * leaves.
   */
  private final Stack<EditorUiMemento> undoStack;
  /**
   * Snapshots of states left by undo; cleared by saveState so a new edit drops the redo branch.
   */
  private final Stack<EditorUiMemento> redoStack;
  private Bitmap bitmap;
  /**
   * Labels set through setObjects; null until then, which makes getFirstObject throw.
   */
  private List<ScoredLabel> objects;
  private FilterGroupItem selectedGroup;
  private PresetItem preset;
  private FilterSegment wholeSegment;
  private FilterSegment salientSegment;
  private FilterSegment backgroundSegment;

  public EditorStore(Application application) {
    super();
    Intrinsics.checkParameterIsNotNull(application, "application");
    this.application = application;
    sharedPrefLazy = LazyKt.lazy((Function0) new SharedPreferencesProvider(this));
    // A fresh store starts on the original preset with every segment unfiltered and at default
    // adjustment values.
    preset = (PresetItem) OriginalFilter.INSTANCE;
    wholeSegment = new FilterSegment((Filter) NoFilter.INSTANCE,
        AdjustTarget.companion.defaultValues());
    this.salientSegment = new FilterSegment((Filter) NoFilter.INSTANCE,
        AdjustTarget.companion.defaultValues());
    this.backgroundSegment = new FilterSegment((Filter) NoFilter.INSTANCE,
        AdjustTarget.companion.defaultValues());
    this.favoriteKeys = (List) new ArrayList();
    this.selectedGroup = FilterGroupItem.getDefaultGroup();
    this.allFiltersLazy = LazyKt.lazy((Function0) FilterListProvider.INSTANCE);
    // Load the saved favorite keys; unparsable stored values reset them.
    List list;
    try {
      // Reading the preferences here forces the lazy SharedPreferences to be created during
      // construction.
      Set<String> stringSet = getSharedPref().getStringSet("FAVORITE_SHARED_PREF_KEY", SetsKt.emptySet());
      if (stringSet != null) {
        Iterable iterable = (Iterable) kotlin.collections.CollectionsKt.toList((Iterable) stringSet);
        Collection collection = (Collection) new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
          Object next = iterator.next();
          String it = (String) next;
          Intrinsics.checkExpressionValueIsNotNull(it, "it");
          // A stored set {"3", "7"} yields [3, 7] in the set's iteration order; a non-numeric
          // entry jumps to the catch below.
          collection.add(Integer.parseInt(it));
        }
        list = (List) collection;
      } else {
        Intrinsics.throwNpe();
        throw null;
      }
    } catch (NumberFormatException e) {
      // After the key is removed, rereading falls back to the empty default, so the favorites
      // start empty.
      list = resetFavoriteKeys();
    }
    Collection collection = (Collection) list;
    boolean empty = collection == null || collection.isEmpty();
    if (!empty) {
      favoriteKeys.addAll(collection);
      // Mark the loaded filters whose keys are favorites.
      Iterable iterable = (Iterable) getAllFilters();
      Collection collection2 = (Collection) new ArrayList();
      for (Object item : iterable) {
        Object filter = item;
        if (list.contains(((LookupFilterItem) filter).getId())) {
          collection2.add(item);
        }
      }
      Iterable iterable2 = (Iterable) (List) collection2;
      Collection collection3 = (Collection) new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
      for (Object rawFilter : iterable2) {
        LookupFilterItem lookupFilterItem = (LookupFilterItem) rawFilter;
        // Each favorite filter is replaced by a copy with true in the same argument addFavorite
        // uses, so loaded favorites carry the same flag as newly added ones.
        collection3.add(LookupFilterItem.copy$default(lookupFilterItem, 0, null, true, 0, null, 27,
            null));
      }
      Iterator iterator = ((List) collection3).iterator();
      while (true) {
        if (iterator.hasNext()) {
          Object item = iterator.next();
          updateFilter((LookupFilterItem) item);
        } else break;
      }
    }
    // The history starts empty, so undo and redo need a prior saveState before they can pop
    // anything.
    this.undoStack = new Stack<>();
    this.redoStack = new Stack<>();
  }

  /**
   * Static accessors give code outside the class read access to a given store's private
   * application and label list.
   */
  public static final Application getApplication(EditorStore store) {
    return store.application;
  }

  public static final List getObjects(EditorStore store) {
    return store.objects;
  }

  private final List<Integer> resetFavoriteKeys() {
    // Clears the stored favorites; apply updates the in-memory preferences at once, so the reread
    // below already sees the removal.
    SharedPreferences.Editor edit = getSharedPref().edit();
    edit.remove("FAVORITE_SHARED_PREF_KEY");
    edit.apply();
    Set<String> stringSet = getSharedPref().getStringSet("FAVORITE_SHARED_PREF_KEY", SetsKt.emptySet());
    if (stringSet != null) {
      Iterable iterable = (Iterable) kotlin.collections.CollectionsKt.toList((Iterable) stringSet);
      Collection collection = (Collection) new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
      for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
        Object next = iterator.next();
        String it = (String) next;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        collection.add(Integer.parseInt(it));
      }
      return (List) collection;
    } else {
      Intrinsics.throwNpe();
      throw null;
    }
  }

  private final void saveFavoriteKeys() {
    // A fresh set is built on each save so the stored value is replaced as a whole; it holds
    // exactly the current favorite ids as decimal strings.
    HashSet<String> set = new HashSet<>();
    Iterable<Integer> iterable = (Iterable) this.favoriteKeys;
    Collection collection = (Collection) new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
    for (Integer intValue : iterable) {
      int num = intValue.intValue();
      String value = String.valueOf(num);
      collection.add(value);
    }
    set.addAll((List) collection);
    SharedPreferences.Editor edit = getSharedPref().edit();
    edit.putStringSet("FAVORITE_SHARED_PREF_KEY", (Set) set);
    // apply writes to disk in the background, so a save does not block the caller.
    edit.apply();
  }

  @Override
  public PresetItem getPreset() {
    return preset;
  }

  public void setPreset(PresetItem preset) {
    Intrinsics.checkParameterIsNotNull(preset, "<set-?>");
    this.preset = preset;
  }

  @Override
  public FilterSegment getWhole() {
    return wholeSegment;
  }

  public void setWholeSegment(FilterSegment segment) {
    Intrinsics.checkParameterIsNotNull(segment, "<set-?>");
    this.wholeSegment = segment;
  }

  @Override
  public FilterSegment getSalient() {
    return salientSegment;
  }

  public void setSalientSegment(FilterSegment segment) {
    Intrinsics.checkParameterIsNotNull(segment, "<set-?>");
    this.salientSegment = segment;
  }

  @Override
  public FilterSegment getBackground() {
    return backgroundSegment;
  }

  public void setBackgroundSegment(FilterSegment segment) {
    Intrinsics.checkParameterIsNotNull(segment, "<set-?>");
    this.backgroundSegment = segment;
  }

  /**
   * Callers can check these counts before undo or redo, since popping an empty Stack throws
   * EmptyStackException.
   */
  public final int getRedoCount() {
    return ((Collection) redoStack).size();
  }

  public final int getUndoCount() {
    return ((Collection) undoStack).size();
  }

  public final Bitmap getBitmap() {
    return bitmap;
  }

  public final ScoredLabel getFirstObject() {
    List<ScoredLabel> currentObjects = objects;
    if (currentObjects != null) {
      ScoredLabel first = kotlin.collections.CollectionsKt.firstOrNull(currentObjects);
      if (first != null) {
        return first;
      }
    }
    // Thrown both when no labels were set and when the list is empty.
    throw new NullPointerException("No Object List");
  }

  // Filters shown for the selected group: the favorites in saved order, or all filters.
  public final List<LookupFilterItem> getGroupFilters() {
    FilterGroupItem group = selectedGroup;
    List list;
    if (group instanceof FavoriteGroupItem) {
      Iterable<Integer> keys = (Iterable) this.favoriteKeys;
      Collection collection = (Collection) new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(keys, 10));
      for (Number number : keys) {
        int keyIndex = number.intValue();
        // Each favorite id is found by a linear scan of all filters, so a group of k favorites
        // over n filters costs up to k times n comparisons.
        Iterator iterator = ((Iterable) getAllFilters()).iterator();
        Object found;
        do {
          if (!iterator.hasNext()) {
            found = null;
            break;
          }
          found = iterator.next();
        } while (((LookupFilterItem) found).getId() != keyIndex);
        LookupFilterItem filter = (LookupFilterItem) found;
        if (filter == null) {
          // A favorite id with no matching filter fails the whole lookup instead of being skipped.
          throw new NullPointerException("Filter not found, keyIndex : " + keyIndex);
        }
        collection.add(filter);
      }
      list = (List) collection;
    } else {
      if (!(group instanceof AllFiltersGroupItem)) {
        // Group types other than favorites and all filters are rejected.
        throw new NoWhenBranchMatchedException();
      }
      // A copy is returned, so the caller's list does not change when updateFilter later replaces
      // entries.
      list = kotlin.collections.CollectionsKt.toList((Iterable) getAllFilters());
    }
    return list;
  }

  public final void setObjects(List<ScoredLabel> objects) {
    Intrinsics.checkParameterIsNotNull(objects, "objects");
    this.objects = objects;
  }

  public final void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public final void saveState() {
    EditorUiMemento memento = createMemento();
    timber.log.Timber.d("Store Memento, " + memento);
    undoStack.add(memento);
    // With undoCount 2 and redoCount 1, a new saveState gives undoCount 3 and redoCount 0.
    redoStack.clear();
  }

  public final EditorUiMemento undo() {
    // The current state is saved to redo before the undo snapshot is popped and applied, so a
    // following redo returns here; undoCount goes down by one and redoCount up by one.
    redoStack.add(createMemento());
    EditorUiMemento memento = undoStack.pop();
    Intrinsics.checkExpressionValueIsNotNull(memento, "memento");
    restore(memento);
    return memento;
  }

  public final EditorUiMemento redo() {
    // Mirror of undo: the current state goes back to the undo stack before the redo snapshot is
    // applied.
    undoStack.add(createMemento());
    EditorUiMemento memento = redoStack.pop();
    Intrinsics.checkExpressionValueIsNotNull(memento, "memento");
    restore(memento);
    return memento;
  }

  // Replaces the filter with the same id and refreshes any segment that uses it.
  private final void updateFilter(LookupFilterItem filter) {
    List<LookupFilterItem> filters = getAllFilters();
    int index = 0;
    Iterator iterator = filters.iterator();
    while (true) {
      if (iterator.hasNext()) {
        Object item = iterator.next();
        // The first filter whose id matches wins; the index counts positions from zero.
        if (((LookupFilterItem) item).getId() == filter.getId()) {
          break;
        }
        index++;
      } else {
        index = -1;
        break;
      }
    }
    int keyIndex = index;
    // The shared filter list is changed in place, so anything holding it sees the new entry.
    getAllFilters().set(keyIndex, filter);
    timber.log.Timber.d("Filters updated : keyIndex - %s", keyIndex);
    if (getWhole().getSegment().getId() == filter.getId()) {
      // The copy keeps the segment's adjustment values and swaps in the updated filter, so a
      // segment already showing this filter picks up the change.
      setWholeSegment(FilterSegment.copy$default(getWhole(), (Filter) filter, null, 2, null));
    }
    if (getSalient().getSegment().getId() == filter.getId()) {
      setSalientSegment(FilterSegment.copy$default(getSalient(), (Filter) filter, null, 2, null));
    }
    if (getBackground().getSegment().getId() == filter.getId()) {
      setBackgroundSegment(FilterSegment.copy$default(getBackground(), (Filter) filter, null, 2, null));
    }
  }

  public final void addFavorite(LookupFilterItem filter) {
    Intrinsics.checkParameterIsNotNull(filter, "filter");
    LookupFilterItem item = LookupFilterItem.copy$default(filter, 0, null, true, 0, null, 27,
        null);
    // An id already kept is not added again, so one removeFavorite call drops it.
    if (!this.favoriteKeys.contains(Integer.valueOf(item.getId()))) {
      this.favoriteKeys.add(Integer.valueOf(item.getId()));
    }
    updateFilter(item);
    saveFavoriteKeys();
  }

  public final void removeFavorite(LookupFilterItem filter) {
    Intrinsics.checkParameterIsNotNull(filter, "filter");
    LookupFilterItem item = LookupFilterItem.copy$default(filter, 0, null, false, 0, null, 27,
        null);
    // Boxing with Integer.valueOf selects List.remove(Object), which removes the id itself rather
    // than the element at that index; an id not in the list leaves it unchanged.
    this.favoriteKeys.remove(Integer.valueOf(item.getId()));
    // The copy passes false where addFavorite passes true, and updateFilter pushes it into the
    // filter list and segments.
    updateFilter(item);
    saveFavoriteKeys();
  }

  public final void setSelectedGroup(FilterGroupItem group) {
    Intrinsics.checkParameterIsNotNull(group, "group");
    this.selectedGroup = group;
  }

  public final FilterSegment getFilterSegment(SegmentType segmentType) {
    Intrinsics.checkParameterIsNotNull(segmentType, "segmentType");
    FilterSegment segment;
    // Each SegmentType maps to one of the three segment fields; getSegment delegates here.
    switch (segmentType) {
      case WHOLE:
        segment = getWhole();
        break;
      case SALIENT:
        segment = getSalient();
        break;
      case BACKGROUND:
        segment = getBackground();
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return segment;
  }

  public final FilterSegment getSegment(SegmentType segmentType) {
    return getFilterSegment(segmentType);
  }

  public final Single<Pair<String, List<ScoredLabel>>> saveImage(Bitmap image) {
    Intrinsics.checkParameterIsNotNull(image, "image");
    // Single.create is lazy: nothing is saved until a subscriber arrives, and subscribeOn moves
    // that work onto the io scheduler.
    Single<Pair<String, List<ScoredLabel>>> single = Single.create((SingleOnSubscribe) new BitmapSaver(this, image)).subscribeOn(Schedulers.io());
    Intrinsics.checkExpressionValueIsNotNull(single, "Single.create<Pair<Strin\u2026scribeOn(Schedulers.io())");
    return single;
  }

  /**
   * The snapshot is built from this store, whose getters expose the preset and three segments that
   * restore later reads back.
   */
  public final EditorUiMemento createMemento() {
    return (EditorUiMemento) new EditorStateSnapshot(this);
  }

  /**
   * Only the preset and the three segments are restored; bitmap, objects, selected group and
   * favorites are left as they are.
   */
  public final void restore(EditorUiMemento memento) {
    Intrinsics.checkParameterIsNotNull(memento, "memento");
    setPreset(memento.getPreset());
    setWholeSegment(memento.getWhole());
    setSalientSegment(memento.getSalient());
    setBackgroundSegment(memento.getBackground());
  }

  private final SharedPreferences getSharedPref() {
    // Both lazies compute their value on the first call and return the same object afterwards.
    Lazy lazy = sharedPrefLazy;
    KProperty property = properties[0];
    return (SharedPreferences) lazy.getValue();
  }

  private final List<LookupFilterItem> getAllFilters() {
    Lazy lazy = allFiltersLazy;
    KProperty property = properties[1];
    // updateFilter calls set on this list, so the loaded list has to support element replacement.
    return (List) lazy.getValue();
  }
  /**
   * Kotlin property metadata for the two lazy values, index 0 for the preferences and index 1 for
   * the filter list, matching the getters above.
   */
  static final KProperty[] properties = {
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditorStore.class), "sharedPref",
          "getSharedPref()Landroid/content/SharedPreferences;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditorStore.class), "loadedAllFilters",
          "getLoadedAllFilters()Ljava/util/List;"))
  };
}
