package stubserver;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Merging of uploaded POI changes by state (1 add, 2 modify, 3 delete), per user, full list back. */
public class SyncMergeTest extends ServerTestBase {
    private static String item(String name, String address, int lon, String state) {
        return "{\"type\":2,\"name\":\"" + name + "\",\"address\":\"" + address + "\",\"telephone\":\"\",\"town\":\"北京市\","
                + "\"longitude\":\"" + lon + "\",\"latitude\":\"39900000\",\"state\":\"" + state + "\"}";
    }

    private static String upload(String... items) {
        return "{\"archive\":{\"context\":[" + String.join(",", items) + "]}}";
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(Map<String, Object> reply, String listKey) {
        Object holder = reply.containsKey("archive") ? reply.get("archive") : reply;
        List<String> out = new ArrayList<String>();
        for (Object o : (List<Object>) ((Map<String, Object>) holder).get(listKey)) {
            Map<String, Object> m = (Map<String, Object>) o;
            out.add(m.get("name") + "@" + m.get("address"));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void archiveMergesByStateAndAnswersTheFullList() throws Exception {
        StubClient c = new StubClient(server);
        c.login("13800000001");
        Map<String, Object> up = c.post(StubServer.NGI_POI_UPLOAD, "data",
                upload(item("A", "a1", 116000001, "1"), item("B", "b", 116000002, "1"), item("C", "c", 116000003, "1")));
        assertEquals(true, ((Map<String, Object>) up.get("archive")).get("auth"));

        // A modified (old row 2, new row 1), B deleted (2), an unknown D deleted (3), E added and dropped in one go.
        c.post(StubServer.NGI_POI_UPLOAD, "data", upload(item("A", "a1", 116000001, "2"),
                item("A", "a2", 116000001, "1"), item("B", "b", 116000002, "2"), item("D", "d", 116000004, "3"),
                item("E", "e", 116000005, "1"), item("E", "e", 116000005, "2")));
        Map<String, Object> down = c.get(StubServer.NGI_POI_DOWNLOAD);
        assertEquals("[A@a2, C@c, E@e]", names(down, "itemList").toString());
        Map<String, Object> first = (Map<String, Object>) ((List<Object>) ((Map<String, Object>) down.get("archive"))
                .get("itemList")).get(0);
        assertEquals("116000001", first.get("longitude"));
        assertEquals("2", first.get("type"));

        // Another user, and the favourites list (AOS), are kept apart.
        StubClient other = new StubClient(server);
        other.login("13800000002");
        assertEquals("[]", names(other.get(StubServer.NGI_POI_DOWNLOAD), "itemList").toString());
        assertEquals("[]", names(c.get(StubServer.AOS_FAVORITES), "data").toString());
        Map<String, Object> fav = c.post(StubServer.AOS_FAVORITES_UPLOAD, "batch_id", "b1", "done", "1", "data",
                upload(item("F", "f", 116000006, "1")));
        assertEquals(1L, fav.get("need_down"));
        assertEquals("[F@f]", names(c.get(StubServer.AOS_FAVORITES), "data").toString());
    }
}
