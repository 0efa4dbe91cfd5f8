// Stand-in for the company's branch server, which can't be had here: a small HTTP server on
// 127.0.0.1 that answers the BranchDetails API from a data file, read anew on each request (one
// branch a line: name|mobile|email|address). Run: java stubs/branch-server/BranchServer.java PORT DATAFILE
package com.syterio.urtc.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class BranchServer {
    public static void main(String[] args) throws IOException {
        System.out.println("Listening on port " + start(Integer.parseInt(args[0]), Path.of(args[1])).getAddress().getPort());
    }

    /** Starts the server on the given port (0: any free one) of 127.0.0.1. */
    public static HttpServer start(int port, Path branches) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/BranchDetailApi.ashx", exchange -> answer(exchange, branches));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path branches) throws IOException {
        int status = 404;
        String body = "Not found";
        if (exchange.getRequestURI().getPath().equals("/api/BranchDetailApi.ashx")
                && "apiname=BranchDetails".equals(exchange.getRequestURI().getQuery())) {
            List<String> lines = Files.readAllLines(branches, StandardCharsets.UTF_8);
            StringBuilder array = new StringBuilder();
            for (String line : lines) {
                String[] field = line.split("\\|", -1);
                array.append(array.length() == 0 ? "" : ",")
                        .append("{\"BranchName\":").append(quote(field[0]))
                        .append(",\"MobileNo\":").append(quote(field[1]))
                        .append(",\"Email\":").append(quote(field[2]))
                        .append(",\"Address\":").append(quote(field[3])).append('}');
            }
            status = 200;
            body = "{\"statuscode\":\"200\",\"message\":\"Success\",\"count\":\"" + lines.size()
                    + "\",\"BranchDetail\":" + quote("[[" + array + "]]") + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The text as a JSON string. */
    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }
}
