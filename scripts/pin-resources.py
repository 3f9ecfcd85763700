#!/usr/bin/env python3
"""Pins the numeric values of the in-tree R.java files: writes a public.xml for aapt.

Usage: pin-resources.py SELECTED_SRC OUT_PUBLIC_XML RES_DIR...
Each (type, name, value) of an R.java (a field or a static block's assignment) among the selected
sources becomes <public/> when some RES_DIR declares that resource (aapt refuses a public symbol that nothing defines); ids are
declared here as well. A name's value that the most R files give wins, then R.java
over R.2.java; a value or name taken already is skipped. R classes that name a type otherwise
(ViewIds, Id, id_2 ...) take the type that their values' type byte has elsewhere.
aapt v1 gives type 1 to attr and takes no other type there: attr values, and the type that holds
1 in the tree (anim), stay unpinned.
"""
import collections
import os
import re
import sys

VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
              "plurals": "plurals", "array": "array", "string-array": "array", "integer-array": "array",
              "integer": "integer", "bool": "bool", "id": "id", "fraction": "fraction", "drawable": "drawable"}


def declared(res_dirs):
    have = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            path = os.path.join(res, folder)
            if not os.path.isdir(path):
                continue
            kind = folder.split("-")[0]
            for name in os.listdir(path):
                text = open(os.path.join(path, name), encoding="utf-8", errors="replace").read() if name.endswith(".xml") else ""
                if kind == "values":
                    for tag, rname in re.findall(r'<([\w-]+)\s[^>]*?name="([^"]+)"', text):
                        if tag in VALUE_TAGS and ":" not in rname:
                            have.add((VALUE_TAGS[tag], rname))
                    for rtype, rname in re.findall(r'<item\s[^>]*?type="(\w+)"[^>]*?name="([^"]+)"', text):
                        have.add((rtype, rname))
                    for rname, rtype in re.findall(r'<item\s[^>]*?name="([^"]+)"[^>]*?type="(\w+)"', text):
                        have.add((rtype, rname))
                else:
                    have.add((kind, name.split(".")[0]))
                for rid in re.findall(r'"@\+id/([\w.]+)"', text):
                    have.add(("id", rid))
    return {(t, n.replace(".", "_")): n for t, n in have}


def r_files(src):
    found = []
    for root, _, names in os.walk(src):
        for name in names:
            if name == "R.java" or re.fullmatch(r"R\.\d+\.java", name):
                found.append(os.path.join(root, name))
    return sorted(found, key=lambda p: (os.path.basename(p) != "R.java", p))


def main(src, out, *res_dirs):
    entries = []
    for path in r_files(src):
        cls = None
        for line in open(path, encoding="utf-8"):
            m = re.search(r"static (?:final )?class (\w+)", line)
            if m:
                cls = m.group(1)
            m = re.search(r"(?:static final int |^\s+)(\w+) = (-?\d+|0x[0-9a-fA-F]+);", line)
            if m and cls and cls != "styleable":
                entries.append((cls, m.group(1), int(m.group(2), 0) & 0xffffffff))
    votes = collections.Counter(((value >> 16) & 0xff, name, value) for _, name, value in entries)
    entries.sort(key=lambda e: -votes[((e[2] >> 16) & 0xff, e[1], e[2])])
    byte_type = collections.Counter()
    for cls, _, value in entries:
        byte_type[(value >> 16) & 0xff, cls] += 1
    type_of = {}
    for (tb, cls), n in sorted(byte_type.items(), key=lambda kv: -kv[1]):
        type_of.setdefault(tb, cls if cls in VALUE_TAGS.values() or cls in ("layout", "menu", "anim", "animator", "xml", "raw", "font", "mipmap", "interpolator", "transition", "navigation") else None)
    have = declared(res_dirs)
    names, values, lines, ids = set(), set(), [], []
    for cls, name, value in entries:
        rtype = type_of.get((value >> 16) & 0xff) or cls
        if value >> 24 != 0x7f or rtype == "attr" or (value >> 16) & 0xff == 1 or (rtype, name) in names or value in values:
            continue
        if rtype == "id":
            ids.append(f'    <item type="id" name="{name}" />')
        elif (rtype, name) not in have:
            continue
        names.add((rtype, name))
        values.add(value)
        lines.append(f'    <public type="{rtype}" name="{have.get((rtype, name), name)}" id="0x{value:08x}" />')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write("<resources>\n" + "\n".join(ids + lines) + "\n</resources>\n")
    print(f"pin-resources: {len(lines)} of {len(entries)} in-tree R values pinned")


if __name__ == "__main__":
    main(*sys.argv[1:])
