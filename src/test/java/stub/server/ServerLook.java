package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Lets tests read what the backend stand-in holds; it changes nothing. */
public final class ServerLook {

    private ServerLook() {
    }

    /** The devices registered through addUserDevice, as kept (DeviceId, RegistrationId, UserId ...). */
    public static List<JsonObject> devices(StubServer server) {
        return new ArrayList<>(server.state.devices);
    }

    /** What the stand-in answers under: while a test holds it, every answer waits (a slow network). */
    public static Object answering(StubServer server) {
        return server.state;
    }

    /** The orders placed, as kept. */
    public static List<JsonObject> orders(StubServer server) {
        return new ArrayList<>(server.state.orders);
    }

    /** How often the beacon message with this id was reported opened (bled/signify). */
    public static int opened(StubServer server, String messageId) {
        for (JsonElement m : server.state.arr("Beacons")) {
            JsonObject message = m.getAsJsonObject();
            if (message.get("Id").getAsString().equals(messageId))
                return message.has("Opened") ? message.get("Opened").getAsInt() : 0;
        }
        return 0;
    }
}
