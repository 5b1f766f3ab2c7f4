package app.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class IpAddressUtils {

    /**
     * Returns the first non-loopback address of the device's network interfaces, an IPv4 address
     * when ipv4 is true and an IPv6 address (without zone) otherwise; an empty string when there
     * is none.
     */
    public static String getIpAddress(boolean ipv4) {
        try {
            // Interfaces and addresses are walked in the order the system lists them, so that
            // order decides which address counts as first.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    boolean isIpv4 = address instanceof Inet4Address;
                    if (ipv4 && isIpv4) {
                        return address.getHostAddress();
                    }
                    if (!ipv4 && !isIpv4) {
                        String host = address.getHostAddress();
                        // IPv6 text may carry a scope after '%'. Everything from '%' on is cut, so
                        // "fe80::1%wlan0" becomes "fe80::1".
                        int zone = host.indexOf('%');
                        return zone < 0 ? host : host.substring(0, zone);
                    }
                }
            }
        } catch (SocketException e) {
            // A failure while listing interfaces ends in the empty-string result.
            e.printStackTrace();
        }
        return "";
    }
}
