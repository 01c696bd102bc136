/*
 * Stand-in for the back end's cloud store of a user's POI lists (favourites, and history
 * destinations): merges what the client uploads and gives back the full merged list.
 *
 * Upload body (MyFavActivity / HistoryDestinationActivity buildSyncJson):
 *   {"archive":{"context":[{type,name,address,telephone,town,longitude,latitude,longitudeOff,
 *   latitudeOff,state}]}}  -- lon/lat in integer micro-degrees, type 0 destination / 1 waypoint /
 *   2 favourite, state = the row's oprtype: 1 added, 2 modified, 3 deleted. Items carry no id, so
 * an item is known by (type, name, longitude, latitude).
 *
 * Merge rules, from how the client keeps its rows (favorite/PoiDao): a row the client changes is
 * kept under oprtype 2 and hidden from its lists (its "modified" version, if any, is inserted as a
 * new row with oprtype 1), and a deleted row is hidden the same way. So: an item sent with state 2
 * or 3 is taken off the list, an item sent with state 1 is put on it (replacing one with the same
 * key), and a key that has any state-1 item in the upload ends on the list -- the same rows the
 * client shows. Items the client does not send (state 0, already synced) stay as they are.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SyncStore {

    static final class Item {
        final String itemId;
        final int type;
        final String name;
        final String address;
        final String telephone;
        final String town;
        final String longitude;
        final String latitude;
        final String longitudeOff;
        final String latitudeOff;

        Item(String itemId, Map<String, Object> up) {
            this.itemId = itemId;
            this.type = toInt(Json.str(up, "type"), 0);
            this.name = nz(Json.str(up, "name"));
            this.address = nz(Json.str(up, "address"));
            this.telephone = nz(Json.str(up, "telephone"));
            this.town = nz(Json.str(up, "town"));
            this.longitude = nz(Json.str(up, "longitude"));
            this.latitude = nz(Json.str(up, "latitude"));
            this.longitudeOff = nz(Json.str(up, "longitudeOff"));
            this.latitudeOff = nz(Json.str(up, "latitudeOff"));
        }

        String key() {
            return SyncStore.key(type, name, longitude, latitude);
        }

        /** The NGI download item (NGIPoiDownItem; PoiConverter.toPoiInfo reads it). */
        Map<String, Object> toNgiItem() {
            return Json.obj("itemId", itemId, "name", name, "type", String.valueOf(type), "state", "0",
                    "address", address, "telephone", telephone, "town", town, "adminCode", "",
                    "longitude", longitude, "latitude", latitude, "longitudeOff", longitudeOff,
                    "latitudeOff", latitudeOff);
        }
    }

    static String key(int type, String name, String lon, String lat) {
        return type + "|" + name + "|" + lon + "|" + lat;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    static int toInt(String s, int dflt) {
        if (s == null) {
            return dflt;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return dflt;
            }
        }
    }

    /** phone -> key -> item, in the order first stored. */
    private final Map<String, LinkedHashMap<String, Item>> byUser =
            new LinkedHashMap<String, LinkedHashMap<String, Item>>();
    private int nextId = 1;

    private LinkedHashMap<String, Item> list(String phone) {
        LinkedHashMap<String, Item> l = byUser.get(phone);
        if (l == null) {
            l = new LinkedHashMap<String, Item>();
            byUser.put(phone, l);
        }
        return l;
    }

    /**
     * Reads the upload's items; an empty or blank body (or "[]") is no change. Throws Fail for a
     * body that is not the upload shape.
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> uploadedItems(String data) {
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        if (data == null || data.trim().isEmpty() || data.trim().equals("[]")) {
            return items;
        }
        Object root;
        try {
            root = Json.parse(data);
        } catch (IllegalArgumentException e) {
            throw new Accounts.Fail(Accounts.CODE_BAD_PARAM, "同步数据参数有误");
        }
        Object context = null;
        if (root instanceof Map) {
            Object archive = ((Map<String, Object>) root).get("archive");
            if (archive instanceof Map) {
                context = ((Map<String, Object>) archive).get("context");
            }
        } else if (root instanceof List) {
            context = root;
        }
        if (!(context instanceof List)) {
            throw new Accounts.Fail(Accounts.CODE_BAD_PARAM, "同步数据参数有误");
        }
        for (Object o : (List<Object>) context) {
            if (o instanceof Map) {
                items.add((Map<String, Object>) o);
            }
        }
        return items;
    }

    /** Merges the upload into the user's list and returns the full merged list. */
    synchronized List<Item> merge(String phone, List<Map<String, Object>> upload) {
        LinkedHashMap<String, Item> l = list(phone);
        List<Item> added = new ArrayList<Item>();
        List<String> removed = new ArrayList<String>();
        for (Map<String, Object> up : upload) {
            String state = Json.str(up, "state");
            Item item = new Item(null, up);
            if ("1".equals(state)) {
                added.add(item);
            } else if ("2".equals(state) || "3".equals(state)) {
                removed.add(item.key());
            }
        }
        List<String> addedKeys = new ArrayList<String>();
        for (Item a : added) {
            addedKeys.add(a.key());
        }
        for (String k : removed) {
            if (!addedKeys.contains(k)) {
                l.remove(k); // a key sent again with state 1 is replaced in place below
            }
        }
        for (Item a : added) {
            Item old = l.get(a.key());
            String id = old != null ? old.itemId : String.valueOf(nextId++);
            l.put(a.key(), new Item(id, upOf(a)));
        }
        StubServer.log("sync of " + phone + ": +" + added.size() + " -" + removed.size()
                + " -> " + l.size() + " items");
        return new ArrayList<Item>(l.values());
    }

    synchronized List<Item> items(String phone) {
        return new ArrayList<Item>(list(phone).values());
    }

    private static Map<String, Object> upOf(Item a) {
        return Json.obj("type", a.type, "name", a.name, "address", a.address, "telephone", a.telephone,
                "town", a.town, "longitude", a.longitude, "latitude", a.latitude,
                "longitudeOff", a.longitudeOff, "latitudeOff", a.latitudeOff);
    }
}
