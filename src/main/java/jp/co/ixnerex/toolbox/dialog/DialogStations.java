/*
 * Creates dialogs by id through pluggable factories. A DialogHost exposes a DialogHandler.
 * StationDialogManager is that handler: it asks its factories, in the order they were added, for a
 * Station per id, caches it, and builds the Dialog from it with the stored Context.
 */
package jp.co.ixnerex.toolbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;

public final class DialogStations {

  public static interface DialogHost {
    DialogHandler getDialogHandler();
  }

  public static interface DialogHandler {
    Dialog createDialog(int dialogId);
    void dismissDialog(int dialogId);
  }

  public static interface StationFactory {
    public interface StationAcceptor {
      boolean accepts(int dialogId);
    }

    Station newStation(int dialogId);
  }

  public static interface Station {
    Dialog createDialog(Context context);
  }

  public static class StationDialogManager
      extends CompositeStationFactory
      implements DialogHandler {

    protected final Context context;
    private final SparseArray<Station> stations = new SparseArray<Station>();

    public StationDialogManager(Context context) {
      this.context = context;
    }

    /**
     * Returns null unless the object is a DialogHost whose handler is a StationDialogManager, so
     * callers must check the result.
     */
    public static StationDialogManager fromHost(Object targetCandidate) {
      if (targetCandidate instanceof DialogHost) {
        DialogHandler handler = ((DialogHost) targetCandidate).getDialogHandler();
        if (handler instanceof StationDialogManager) {
          return (StationDialogManager) handler;
        }
      }
      return null;
    }

    public static StationDialogManager create(Context context, StationFactory station) {
      StationDialogManager instance = new StationDialogManager(context);
      instance.addFactory(station);
      return instance;
    }

    @Override
    public final Dialog createDialog(int dialogId) {
      Station station = getStation(dialogId);
      // An id that no factory serves yields a null Dialog, not an exception.
      return (station != null) ? station.createDialog(context) : null;
    }

    // Station を用意してキャッシュしておくだけ
    @Override
    public final void dismissDialog(int dialogId) {
      getStation(dialogId);
    }

    /**
     * The cache is checked first and the factories second. A null result is never stored, so an
     * unknown id is put to every factory again on each call. Example: the first call for id 7
     * builds and stores a Station, and later calls return that same object.
     */
    public final Station getStation(int dialogId) {
      Station station = stations.get(dialogId);
      if (station != null) {
        return station;
      }

      station = newStation(dialogId);
      if (station != null) {
        stations.append(dialogId, station);
        return station;
      }

      return null;
    }
  }

  public static class CompositeStationFactory
      implements StationFactory, StationFactory.StationAcceptor {

    private ArrayList<StationFactory> factories = new ArrayList<StationFactory>();

    // 走査中の一覧を壊さないよう、複製して差し替える
    public final synchronized void addFactory(StationFactory station) {
      // synchronized keeps concurrent writers from losing additions; adding the same factory twice
      // lists it twice.
      ArrayList<StationFactory> newFactories = new ArrayList<StationFactory>(factories);
      newFactories.add(station);
      factories = newFactories;
    }

    @Override
    public final boolean accepts(int dialogId) {
      for (StationFactory factory : factories) {
        // Factories that lack StationAcceptor are skipped, and an empty list answers false. A
        // nested CompositeStationFactory answers for its own factories.
        if (factory instanceof StationAcceptor
            && ((StationAcceptor) factory).accepts(dialogId)) {
          return true;
        }
      }
      return false;
    }

    @Override
    public Station newStation(int dialogId) {
      for (StationFactory factory : factories) {
        Station station = factory.newStation(dialogId);
        if (station != null) {
          return station;
        }
      }
      return null;
    }
  }
}
