/*
 * Stand-in for the host's project data (not the host's code): the devices and their voltage dips
 * read from a text file, one event a line:
 *   device name;host name;input;start;end;minimum volts
 * with input L1, L2, L3, L4, L1L3, L3L2 or L2L1 and times like 2026-11-03 10:15:02.120 (local
 * time). A line of only the device name and host name adds a device without an event; lines
 * starting with # are comments. As the data provider it hands the devices, a project and itself,
 * the events provider, to the requestors.
 */
package host;

import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.device.core.api.connectiontype.IConnectionType;
import de.janitza.pasw.device.core.connection.api.connectiontype.ConnectionConfigItem;
import de.janitza.pasw.device.core.connection.api.connectiontype.ConnectionTypes;
import de.janitza.pasw.device.core.historical.api.provider.IEventQueryBuilder;
import de.janitza.pasw.device.core.historical.api.provider.IHistoricalEventsProvider;
import de.janitza.pasw.device.core.historical.api.provider.QueryTimeRange;
import de.janitza.pasw.scripting.gridvis.script.api.IDataProvider;
import de.janitza.pasw.scripting.gridvis.script.requestor.IDevicesRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalEventsRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IProjectRequestor;
import de.janitza.pasw.value.core.api.tag.IType;
import de.janitza.pasw.value.core.measure.api.EventType;
import de.janitza.pasw.value.core.measure.api.IEvent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.util.Lookup;

public class EventStore implements IDataProvider, IHistoricalEventsProvider {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    private final Map<String, DeviceInformation> m_Devices = new LinkedHashMap<>();
    private final List<StoredEvent> m_Events = new ArrayList<>();

    public EventStore(Path file) throws IOException {
        // the devices were read just now
        long lastSynced = System.currentTimeMillis() * 1000000L;
        for (String line : Files.readAllLines(file)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split(";");
            DeviceInformation info = m_Devices.computeIfAbsent(f[0].trim(), name -> new DeviceInformation(name, new HostDevice(f[1].trim()), lastSynced));
            if (f.length > 2) {
                m_Events.add(new StoredEvent(info.getDevice(), f[2].trim(), toNanos(f[3]), toNanos(f[4]), Float.parseFloat(f[5].trim())));
            }
        }
    }

    private static long toNanos(String time) {
        return LocalDateTime.parse(time.trim(), TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() * 1000000L;
    }

    @Override
    public void provide(Object requestor) {
        if (requestor instanceof IDevicesRequestor) {
            ((IDevicesRequestor) requestor).setDevices(new ArrayList<>(m_Devices.values()));
        }
        if (requestor instanceof IProjectRequestor) {
            ((IProjectRequestor) requestor).setProject(new Project() {
                private final FileObject m_Folder = FileUtil.createMemoryFileSystem().getRoot();

                @Override
                public FileObject getProjectDirectory() {
                    return m_Folder;
                }

                @Override
                public Lookup getLookup() {
                    return Lookup.EMPTY;
                }
            });
        }
        if (requestor instanceof IHistoricalEventsRequestor) {
            ((IHistoricalEventsRequestor) requestor).setHistoricalEventsRequestor(this);
        }
    }

    /** The query matches the events of its device, type and input that start in its range. */
    @Override
    public IEventQueryBuilder createBuilder() {
        return new IEventQueryBuilder() {
            private IDevice m_Device;
            private EventType m_Type;
            private IType m_Input;
            private QueryTimeRange m_Range;

            @Override
            public IEventQueryBuilder device(IDevice device) {
                m_Device = device;
                return this;
            }

            @Override
            public IEventQueryBuilder type(EventType type) {
                m_Type = type;
                return this;
            }

            @Override
            public IEventQueryBuilder input(IType input) {
                m_Input = input;
                return this;
            }

            @Override
            public IEventQueryBuilder timerange(QueryTimeRange range) {
                m_Range = range;
                return this;
            }

            @Override
            public List<IEvent> list() {
                return m_Events.stream()
                        .filter(e -> e.m_Device == m_Device && m_Type == EventType.VoltageUnder
                                && e.m_Input.equals(m_Input.getName()) && m_Range.contains(e.m_Start))
                        .collect(Collectors.toList());
            }
        };
    }

    /** A device reached over TCP at its host name. */
    private static class HostDevice implements IDevice {

        private final IConnectionType m_Connection;

        HostDevice(String hostName) {
            m_Connection = new IConnectionType() {
                @Override
                public ConnectionTypes getConnectionType() {
                    return ConnectionTypes.TCPHost;
                }

                @Override
                public Object getConfigItem(ConnectionConfigItem item) {
                    return hostName;
                }
            };
        }

        @Override
        public IConnectionType getConnectionType() {
            return m_Connection;
        }
    }

    /** A voltage dip; all the stored events are of type VoltageUnder. */
    private static class StoredEvent implements IEvent {

        private final IDevice m_Device;
        private final String m_Input;
        private final long m_Start;
        private final long m_End;
        private final float m_Min;

        StoredEvent(IDevice device, String input, long start, long end, float min) {
            m_Device = device;
            m_Input = input;
            m_Start = start;
            m_End = end;
            m_Min = min;
        }

        @Override
        public long getStartTime() {
            return m_Start;
        }

        @Override
        public long getEndTime() {
            return m_End;
        }

        @Override
        public float getMin() {
            return m_Min;
        }
    }
}
