/*
 * Serves every TMDB call from the fixed data in one pass and always as page 1 of 1, where TMDB
 * splits long result lists into pages of twenty.
 */
package stubs;

import static stubs.StandIn.*;

import java.util.*;
import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for TMDB: api.themoviedb.org/3 (movie and tv search, images, release dates, content
 * ratings, watch providers, credits, recommendations; person search and combined credits) and the
 * pictures on image.tmdb.org/t/p/SIZE/FILE. Data: data/tmdb.json; credits are joined from the
 * cast and crew lists of its titles. The API key is not checked.
 */
final class Tmdb {
    private final Map<String, Object> data = data("tmdb");

    private static MockResponse notFound() {
        return json(404, o("success", false, "status_code", 34, "status_message", "The resource you requested could not be found."));
    }

    MockResponse handle(Req r) {
        List<String> p = r.url.pathSegments();
        if (r.url.host().equals("image.tmdb.org")) {
            // Any four-segment path gives a generated PNG coloured from the file name, whatever
            // the size segment says and whether or not that file exists; image.tmdb.org serves the
            // real picture at the asked size and answers 404 for unknown files.
            return p.size() == 4 ? png(p.get(3)) : status(404);
        }
        if (p.size() < 3 || !p.get(0).equals("3")) return notFound();
        if (p.get(1).equals("search")) {
            String query = r.q("query") == null ? "" : r.q("query");
            List<Object> results = new ArrayList<>();
            if (p.get(2).equals("person")) {
                List<Map<String, Object>> people = new ArrayList<>();
                for (Map<String, Object> m : maps(data.get("people"))) if (matches(s(m, "name"), query)) people.add(m);
                people.sort((a, b) -> Double.compare(d(b, "popularity"), d(a, "popularity")));
                for (Map<String, Object> m : people) results.add(person(m));
            } else if (p.get(2).equals("movie") || p.get(2).equals("tv")) {
                String year = r.q(p.get(2).equals("movie") ? "year" : "first_air_date_year");
                for (Map<String, Object> m : maps(data.get(p.get(2)))) {
                    if (matches(s(m, "title"), query) && (year == null || year.isEmpty() || s(m, "date").startsWith(year))) {
                        results.add(title(p.get(2), m));
                    }
                }
            } else return notFound();
            return page(results);
        }
        if (p.get(1).equals("person") && p.size() == 4 && p.get(3).equals("combined_credits")) {
            Map<String, Object> who = find("people", p.get(2));
            return who == null ? notFound() : json(200, o("id", who.get("id"), "cast", credits(who, "cast"), "crew", credits(who, "crew")));
        }
        String kind = p.get(1);
        Map<String, Object> m = kind.equals("movie") || kind.equals("tv") ? find(kind, p.get(2)) : null;
        if (m == null || p.size() < 4) return notFound();
        Object id = m.get("id");
        switch (String.join("/", p.subList(3, p.size()))) {
            case "images": {
                List<Object> logos = new ArrayList<>();
                // At most one logo, with fixed sizes and language; TMDB's images endpoint also
                // lists backdrops and posters.
                if (m.get("logo") != null) logos.add(o("file_path", m.get("logo"), "height", 200, "iso_639_1", "en", "vote_count", 3, "width", 500));
                return json(200, o("id", id, "logos", logos));
            }
            case "release_dates": case "content_ratings": {
                List<Object> results = new ArrayList<>();
                for (Map.Entry<String, Object> c : map(m.get("cert")).entrySet()) {
                    results.add(kind.equals("tv") ? o("iso_3166_1", c.getKey(), "rating", c.getValue())
                            : o("iso_3166_1", c.getKey(), "release_dates", List.of(o("certification", c.getValue(),
                                    "iso_639_1", "", "release_date", m.get("date") + "T00:00:00.000Z", "type", 3))));
                }
                return kind.equals("tv") == p.get(3).equals("content_ratings") ? json(200, o("id", id, "results", results)) : notFound();
            }
            case "watch/providers": {
                Map<String, Object> results = o();
                for (Map.Entry<String, Object> c : map(m.get("providers")).entrySet()) {
                    Map<String, Object> country = o();
                    for (Map.Entry<String, Object> k : map(c.getValue()).entrySet()) {
                        List<Object> list = new ArrayList<>();
                        for (Object e : (List<?>) k.getValue()) {
                            List<?> pr = (List<?>) e;
                            list.add(o("logo_path", pr.get(1), "provider_name", pr.get(0), "display_priority", pr.get(2)));
                        }
                        country.put(k.getKey(), list);
                    }
                    results.put(c.getKey(), country);
                }
                return json(200, o("id", id, "results", results));
            }
            case "credits": {
                List<Object> cast = new ArrayList<>(), crew = new ArrayList<>();
                for (String part : new String[] {"cast", "crew"}) {
                    for (Object e : (List<?>) m.get(part)) {
                        Map<String, Object> who = find("people", String.valueOf(((List<?>) e).get(0)));
                        Map<String, Object> row = person(who);
                        row.remove("known_for");
                        if (part.equals("cast")) {
                            row.put("character", ((List<?>) e).get(1));
                            row.put("order", cast.size());
                            cast.add(row);
                        } else {
                            row.put("job", ((List<?>) e).get(1));
                            crew.add(row);
                        }
                    }
                }
                return json(200, o("id", id, "cast", cast, "crew", crew));
            }
            case "recommendations": {
                List<Object> results = new ArrayList<>();
                for (Object other : (List<?>) m.get("similar")) results.add(title(kind, find(kind, String.valueOf(other))));
                return page(results);
            }
            default: return notFound();
        }
    }

    /** Every word of the query is a word of the name, in any case. */
    private static boolean matches(String name, String query) {
        List<String> words = Arrays.asList(name.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"));
        // A name matches only when it holds each query word whole, so part of a word finds nothing
        // here, while TMDB's search also matches partial words.
        for (String w : query.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (!w.isEmpty() && !words.contains(w)) return false;
        return !query.isBlank();
    }

    private Map<String, Object> find(String key, String id) {
        for (Map<String, Object> m : maps(data.get(key))) if (s(m, "id").equals(id)) return m;
        return null;
    }

    private static MockResponse page(List<Object> results) {
        return json(200, o("page", 1, "results", results, "total_pages", 1, "total_results", results.size()));
    }

    private static Map<String, Object> title(String kind, Map<String, Object> m) {
        boolean movie = kind.equals("movie");
        return o("id", m.get("id"), "media_type", kind, movie ? "title" : "name", m.get("title"), movie ? "original_title" : "original_name", m.get("title"),
                movie ? "release_date" : "first_air_date", m.get("date"), "popularity", d(m, "popularity"), "vote_count", m.get("votes"));
    }

    private static Map<String, Object> person(Map<String, Object> m) {
        // known_for is always empty here, where TMDB lists the person's best-known titles.
        return o("id", m.get("id"), "name", m.get("name"), "popularity", d(m, "popularity"), "known_for_department", m.get("dept"),
                "profile_path", m.get("profile"), "known_for", List.of());
    }

    /** The titles whose cast (or crew) lists this person, with the character (or job). */
    private List<Object> credits(Map<String, Object> who, String part) {
        List<Object> out = new ArrayList<>();
        for (String kind : new String[] {"movie", "tv"}) {
            for (Map<String, Object> m : maps(data.get(kind))) {
                for (Object e : (List<?>) m.get(part)) {
                    if (((Number) ((List<?>) e).get(0)).longValue() != n(who, "id")) continue;
                    Map<String, Object> row = title(kind, m);
                    row.put(part.equals("cast") ? "character" : "job", ((List<?>) e).get(1));
                    out.add(row);
                }
            }
        }
        return out;
    }
}
